// Stand-in for androidx.viewbinding:viewbinding (served by no registry here): the one member the
// generated binding classes of this app call.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
