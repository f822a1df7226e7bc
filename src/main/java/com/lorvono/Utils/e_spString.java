/*
 * Their toString values name SharedPreferences files, as DeviceSettings does in laUserProfile.
 */
package com.lorvono.Utils;

public enum e_spString {
    DeviceSettings,
    Login,
    Server
}
