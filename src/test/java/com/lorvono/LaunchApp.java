/*
 * Launches LoginActivity from the package's own launch intent on a 360 by 640 dp xhdpi screen,
 * lets the main looper run, then draws the decor view into a bitmap and writes it out as a PNG.
 * Its single @Test method asserts nothing; it only prints the path of the written file.
 */
package com.lorvono;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lorvono.Activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app in its host, Robolectric, as the launcher starts it, and writes the screen to
 * ${screenshot.dir}/login.png. Not a test: the README's start command runs it by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.lorvono");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        // Pending main-looper work runs first, so the first frame is laid out and the decor view
        // has a size; Bitmap.createBitmap throws on a zero width or height.
        ShadowLooper.idleMainLooper();

        View screen = activity.getWindow().getDecorView();
        // At xhdpi one dp is two pixels, so the qualifiers give a 720 by 1280 pixel display.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The screenshot.dir system property picks the folder, with target/screenshots used when
        // it is unset.
        File file = new File(System.getProperty("screenshot.dir", "target/screenshots"), "login.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + file.getAbsolutePath());
    }
}
