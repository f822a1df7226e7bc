/*
 * Size categories stored in GlobalStaticData.screenSize.
 */
package com.lorvono.Utils;

public enum e_ScreenSize {
    Phone,
    SmallTablet,
    LargeTablet
}
