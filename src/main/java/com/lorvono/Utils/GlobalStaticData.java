/*
 * A single eagerly created instance holds screen-size values that every caller shares and can
 * change.
 */
package com.lorvono.Utils;

public class GlobalStaticData {

    private static final GlobalStaticData ourInstance = new GlobalStaticData();

    public e_ScreenSize screenSize;
    public float screenSize1=6.9f;
    public float screenSize2=8.9f;
    public int bottomBarHeight;

    private GlobalStaticData() {
    }

    public static GlobalStaticData getInstance() {
        return ourInstance;
    }


}
