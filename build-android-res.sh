#!/usr/bin/env bash
# Compiles res/ of the app and of every unpacked AAR with Debian's aapt (v1) into one
# resource APK for Robolectric, generates the library R classes, checks that the
# checked-in com/lorvono/R.java matches what aapt assigned, and puts the AARs'
# classes on Maven's class path (target/classes, target/test-classes).
# Called by exec-maven-plugin in the generate-sources phase: build-android-res.sh <basedir> <build dir>
set -euo pipefail
export LC_ALL=C

BASE=${1:?basedir}
OUT=${2:?build directory}
APP_PACKAGE=com.lorvono
# packages whose R class the app's code uses; their only resources are the stand-ins' in stubs/lib/res
STANDIN_R_PACKAGES="de.codecrafters.tableview"
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }

AARS=$OUT/aars            # main-scope AARs, copied there by maven-dependency-plugin
TEST_AARS=$OUT/test-aars  # test-scope AARs (androidx.test:monitor ...)
# unzip every X.aar into X/ (maven-dependency-plugin cannot unpack .aar)
for aar in "$AARS"/*.aar "$TEST_AARS"/*.aar; do
  [ -f "$aar" ] || continue
  rm -rf "${aar%.aar}"; unzip -q -o "$aar" -d "${aar%.aar}"
done
# aapt v1 rejects a format on a framework attr inside <declare-styleable> (aapt2 accepts it):
# constraintlayout 2.0.4 has <attr format="float" name="android:alpha"/> -> drop the format
for f in "$AARS"/*/res/values*/*.xml; do
  if [ -f "$f" ]; then sed -i -E 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' "$f"; fi
done
GEN=$OUT/generated-sources/aapt
APKDIR=$OUT/android
rm -rf "$GEN" "$APKDIR"; mkdir -p "$GEN" "$APKDIR" "$OUT/classes" "$OUT/test-classes"

# 1. resource directories: the app first (highest priority), then the libraries,
#    dependents before their dependencies (material > constraintlayout > appcompat > rest)
res_args=(-S "$BASE/src/main/res" -S "$BASE/stubs/lib/res")
packages=()
ordered=$(cd "$AARS" && for g in com.google.android.material.material-'*' androidx.constraintlayout.'*' androidx.appcompat.appcompat-1'*' '*'; do ls -d $g/ 2>/dev/null; done | tr -d / | awk '!seen[$0]++')
for d in $ordered; do
  if [ -d "$AARS/$d/res" ]; then
    res_args+=(-S "$AARS/$d/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$AARS/$d/AndroidManifest.xml" | head -1)
    if [ -n "$pkg" ]; then packages+=("$pkg"); fi
  fi
done
for p in $STANDIN_R_PACKAGES; do packages+=("$p"); done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

assets_args=()
[ -d "$BASE/src/main/assets" ] && assets_args=(-A "$BASE/src/main/assets")

# 2. aapt v1: one APK with resources.arsc + compiled XML + binary manifest, and R.java files
set -x
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${res_args[@]}" "${assets_args[@]}" \
  -I "$FRAMEWORK" \
  --extra-packages "$extra" \
  -J "$GEN" \
  --output-text-symbols "$APKDIR" \
  -F "$APKDIR/resources.ap_"
{ set +x; } 2>/dev/null

# 3. the checked-in R.java is the compiled com.lorvono.R: every constant in it must equal
#    what aapt assigned (public.xml pins them); then drop aapt's copy of it
GEN_R=$GEN/${APP_PACKAGE//.//}/R.java
SRC_R=$BASE/src/main/java/${APP_PACKAGE//.//}/R.java
if [ -f "$SRC_R" ]; then
  extract() { awk '/static final class/ {c=$5} /static final int [A-Za-z0-9_]+ *= *0x/ {gsub(/[;=]/," "); print c"."$5, tolower($6)}' "$1" | sort; }
  mismatch=$(join -a1 -e MISSING -o 0,1.2,2.2 <(extract "$SRC_R") <(extract "$GEN_R") | awk '$2 != $3')
  if [ -n "$mismatch" ]; then
    echo "checked-in R.java disagrees with aapt (name checked-in aapt); pin them in res/values/public.xml:" >&2
    echo "$mismatch" >&2
    exit 1
  fi
  rm "$GEN_R"
fi

# 4. AAR classes (classes.jar and libs/*.jar) onto Maven's class path
unpack_classes() { # <aar dir> <target dir>
  [ -d "$1" ] || return 0
  for jar in "$1"/*/classes.jar "$1"/*/libs/*.jar; do
    [ -f "$jar" ] || continue
    # leave META-INF (manifests, *.kotlin_module, version files) out of the class directory
    if unzip -Z1 "$jar" 'META-INF/*' >/dev/null 2>&1; then unzip -qq -o "$jar" -x 'META-INF/*' -d "$2"
    else unzip -qq -o "$jar" -d "$2"; fi
  done
  return 0
}
unpack_classes "$AARS" "$OUT/classes"
unpack_classes "$TEST_AARS" "$OUT/test-classes"
echo "aapt: $(printf '%s\n' "${res_args[@]}" | grep -vc '^-S$') res dirs, R for ${#packages[@]} library packages, apk $(stat -c %s "$APKDIR/resources.ap_") bytes"
