package com.lorvono.Utils;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

/**
 * Size of the navigation bar, found as the part of the real screen that the app window cannot use.
 */
public class BottomNavigationBarSize {

    public static Point s_getNavigationBarSize(Context ActivityContext) {
        WindowManager wm = (WindowManager) ActivityContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        Point appUsableSize = new Point();
        display.getSize(appUsableSize);
        Point realScreenSize = new Point();
        display.getRealSize(realScreenSize);

        // The bar at the bottom: the height that the app window cannot use.
        if (appUsableSize.y < realScreenSize.y) {
            return new Point(appUsableSize.x, realScreenSize.y - appUsableSize.y);
        }
        return new Point();
    }
}
