/*
 * Login screen that points the app at a saved server, writes default display settings on first
 * run, and shows login, register or reset-password fragments in fragmentContainer or server
 * dialogs. onCreate first sets GlobalStaticVariables.Domain and BaseAddress from the default saved
 * server, then wires the popup menu. onPostCreate sets the context and handler, runs the one-time
 * setup when needed, applies the screen orientation, and finally shows the login fragment,
 * prefilled from the Login preferences.
 */
package com.lorvono.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.lorvono.Fragments.AddServerFragment;
import com.lorvono.Fragments.SelectServerFragment;
import com.lorvono.Fragments.fragLogin_Login;
import com.lorvono.Fragments.fragLogin_RegisterNewUser;
import com.lorvono.Fragments.fragLogin_ResetPassword;
import com.lorvono.R;
import com.lorvono.Utils.GlobalStaticVariables;
import com.lorvono.Utils.StaticMethods;
import com.lorvono.Utils.e_DeviceSettings;
import com.lorvono.Utils.e_spString;
import com.lorvono.databinding.ActivityLoginBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {

    private final ArrayList<String> alMasterActions = new ArrayList<>();
    private SharedPreferences spDeviceSettings;
    private ActivityLoginBinding binding;
    /**
     * Assigned in onPostCreate; the popup menu listener uses it as the menu's context.
     */
    private Context ActivityContext;
    private Handler uiHandler;

    private final String Service = "srvLogin.svc";
    /**
     * Public and rebuilt by _SetBaseAddress; the initial value is taken at construction, before
     * _setDomain can change Domain.
     */
    public String BaseAddress = GlobalStaticVariables.Domain + "/" + Service + "/";
    private final OkHttpClient OkHTTPObject = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS).readTimeout(5, TimeUnit.SECONDS).build();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Runs before the menu or any fragment is set up, so fragments created later see the
        // chosen server's Domain.
        _setDomain();

        binding.menuLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(ActivityContext, binding.menuLogin);
                popupMenu.getMenuInflater().inflate(R.menu.menu_login, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        // Dispatches on the item's title text, so the titles in menu_login must
                        // match these strings exactly; an unmatched title adds nothing to the
                        // transaction.
                        switch (item.getTitle().toString()){
                            case "Login":
                                // Choosing Login from the menu always starts with an empty user
                                // and password, unlike the startup path that may prefill them.
                                Bundle bundle = new Bundle();
                                bundle.putString("UserInputText", "");
                                bundle.putString("Password", "");
                                ft.replace(R.id.fragmentContainer, new fragLogin_Login(bundle));
                                break;
                            case "Register New User":
                                ft.replace(R.id.fragmentContainer, new fragLogin_RegisterNewUser());
                                break;
                            case "Reset Password":
                                ft.replace(R.id.fragmentContainer, new fragLogin_ResetPassword());
                                break;
                            case "Add Server":
                                // The server screens are shown as dialogs through the fragment
                                // manager rather than placed in fragmentContainer, so the
                                // transaction committed below stays empty for these two items.
                                AddServerFragment addServerFragment = AddServerFragment.newInstance();
                                addServerFragment.show(getSupportFragmentManager(), "AddServer");
                                break;
                            case "Select Server":
                                SelectServerFragment selectServerFragment = SelectServerFragment.newInstance();
                                selectServerFragment.show(getSupportFragmentManager(), "SelectServer");
                                break;
                        }
                        ft.commit();

                        return true;
                    }
                });
                popupMenu.show();
            }
        });



        alMasterActions.add("LOGIN");
        alMasterActions.add("REGISTER");
        alMasterActions.add("RESET PASSWORD");
        alMasterActions.add("ADD SERVER");
        alMasterActions.add("SELECT SERVER");
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        ActivityContext = this;
        uiHandler = new Handler(Looper.getMainLooper());

        try{
            spDeviceSettings = getSharedPreferences(e_spString.DeviceSettings.toString(), MODE_PRIVATE);
            // The flag defaults to true, so a missing key triggers _InstallSetup, which writes it
            // as false.
            if(spDeviceSettings.getBoolean("isFirstRun", true))
                _InstallSetup();

            // Applied on every launch, after any first-run setup has committed its settings.
            StaticMethods.ReOrientScreen(this, this);

        } catch (Exception e) {
            // Any exception from setup or reorientation is shown as a long toast and the launch
            // carries on.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }

        // Outside the try block, so the login form is shown even when setup failed.
        _GetSavedUserFromSharedPreferences();
    }

    /**
     * Writes the default sizes, widths, counts and chart flags under keys named by
     * e_DeviceSettings, together with the cleared isFirstRun flag.
     */
    private void _InstallSetup(){
        SharedPreferences.Editor speDeviceSettings = spDeviceSettings.edit();

        speDeviceSettings.putBoolean("isFirstRun", false);

        speDeviceSettings.putInt(e_DeviceSettings.aNewGame_lvMarketCustomer_TextSize.toString(), 25);
        speDeviceSettings.putInt(e_DeviceSettings.aNewGame_spnGameType_TextSize.toString(), 30);
        speDeviceSettings.putInt(e_DeviceSettings.aNewGame_GameHistory_TextSize.toString(), 20);
        speDeviceSettings.putInt(e_DeviceSettings.aNewGame_NumpadButton_TextSize.toString(), 25);
        speDeviceSettings.putInt(e_DeviceSettings.aNewGame_NumpadButton_Height.toString(), 150);
        speDeviceSettings.putInt(e_DeviceSettings.aNewGame_NumpadET_TextSize.toString(), 30);
        speDeviceSettings.putInt(e_DeviceSettings.aNewGame_TopBanner_TextSize.toString(), 20);
        speDeviceSettings.putInt(e_DeviceSettings.aNewGame_GameHistory_Count.toString(), 10);
        speDeviceSettings.putInt(e_DeviceSettings.aChart_PanaText_Width.toString(), 50);
        speDeviceSettings.putInt(e_DeviceSettings.aChart_PanaAmount_Width.toString(), 100);
        speDeviceSettings.putInt(e_DeviceSettings.aChart_ColourScheme.toString(), 0);
        speDeviceSettings.putInt(e_DeviceSettings.aChartItem_TextSize.toString(), 12);
        speDeviceSettings.putInt(e_DeviceSettings.aChart_ShowJodiAsSingle.toString(), 0);

        // commit writes synchronously, so the flag and the defaults are stored before
        // SetScreenType and ReOrientScreen run.
        speDeviceSettings.commit();

        StaticMethods.SetScreenType(this);
    }

    //region Private methods
    private void _setDomain(){
        // The server list is a JSON array string whose entries carry Address and Default; with
        // nothing saved the method shows a toast and Domain keeps its current value.
        SharedPreferences spServer = getSharedPreferences(e_spString.Server.toString(), Context.MODE_PRIVATE);
        String ServerListString = spServer.getString("ServerListString", "");
        if(ServerListString.equals("")){
            Toast.makeText(this, "Unable to get server details", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // The last entry flagged as default wins
            JSONArray jaServer = new JSONArray(ServerListString);
            // Scans from the end and stops at the first match; for example, with Default true at
            // indices 0 and 2, index 2 sets the address.
            for(int i = jaServer.length()-1; i >= 0; i--) {
                JSONObject jOServer = jaServer.getJSONObject(i);
                if(jOServer.getBoolean("Default")){
                    GlobalStaticVariables.Domain = jOServer.getString("Address");
                    // Needed because the BaseAddress field initializer ran before Domain changed.
                    _SetBaseAddress();
                    break;
                }
            }
        } catch (JSONException e) {
            // Malformed JSON or an entry without Default or Address ends the scan and leaves
            // Domain as it was, with no message.
            return;
        }
    }

    /**
     * Reuses the remembered user name on every launch, and the saved password only when
     * LastLoginDate equals today's date.
     */
    private void _GetSavedUserFromSharedPreferences(){

        String LastLoginDate = "";
        // Formatted as yyyy-MM-dd in the device locale and compared as an exact string with the
        // stored LastLoginDate.
        String LoginDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

        SharedPreferences sharedfprefLogin = getSharedPreferences(e_spString.Login.toString(), MODE_PRIVATE);

        // A remembered login no longer saves the password and removes one saved before, so Pwd
        // is blank unless an earlier version saved it, and then only on the same day.
        LastLoginDate = sharedfprefLogin.getString("LastLoginDate", "");
        if (LastLoginDate.equals(LoginDate)) {
            String UserInputText = sharedfprefLogin.getString("UserInputText", "");
            String Pwd = sharedfprefLogin.getString("Password", "");
            Bundle bundle = new Bundle();
            bundle.putString("UserInputText", UserInputText);
            bundle.putString("Password", Pwd);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.fragmentContainer, new fragLogin_Login(bundle));
            ft.commit();
        } else {
            // On any other day only the user name is passed and the password field starts empty.
            String UserInputText = sharedfprefLogin.getString("UserInputText", "");
            Bundle bundle = new Bundle();
            bundle.putString("UserInputText", UserInputText);
            bundle.putString("Password", "");
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.fragmentContainer, new fragLogin_Login(bundle));
            ft.commit();
        }
    }
    //endregion

    public void _SetBaseAddress(){
        // Rebuilds the address from the current Domain; it is public, so code outside this class
        // can call it after changing the server.
        BaseAddress = GlobalStaticVariables.Domain + "/" + Service + "/";
    }

}
