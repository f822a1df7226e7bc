// Stand-in for androidx.viewbinding:viewbinding (served by no registry here): finds a view among
// the descendants of a binding's root, as the generated bind() methods expect.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

public class ViewBindings {

    private ViewBindings() {
    }

    /** Looks in the children of rootView and below them, never at rootView itself. */
    @Nullable
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        for (int i = 0; i < rootViewGroup.getChildCount(); i++) {
            T view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
