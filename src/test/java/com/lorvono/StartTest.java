/*
 * Checks the first launch: the package's launcher intent must name LoginActivity. Bringing that
 * activity through setup must show the login field and button and leave the first-run defaults in
 * the DeviceSettings preferences.
 */
package com.lorvono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.lorvono.Activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartsLoginFormAndWritesFirstRunDefaults() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage("com.lorvono");
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();

        EditText etUserInputText = activity.findViewById(R.id.etUserInputText);
        assertNotNull(etUserInputText);
        assertNotNull(activity.findViewById(R.id.btnLogin));

        SharedPreferences spDeviceSettings = context.getSharedPreferences("DeviceSettings", Context.MODE_PRIVATE);
        // The fallback of true would make a missing key fail, so the flag must have been written
        // as false.
        assertFalse(spDeviceSettings.getBoolean("isFirstRun", true));
        // A fallback of -1 likewise proves the history count was written as 10.
        assertEquals(10, spDeviceSettings.getInt("aNewGame_GameHistory_Count", -1));
        assertEquals("Phone", spDeviceSettings.getString("ScreenSize", ""));
    }
}
