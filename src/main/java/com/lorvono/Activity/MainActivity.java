/*
 * Builds the app's main menu as a grid of buttons whose labels depend on the user type the server
 * returns for the saved login token. onCreate reads the token, sets the grid's column count from
 * the screen size and creates the adapter over alMainMenu. onPostCreate creates the main-thread
 * handler, attaches the adapter and starts the request. The OkHttp callback runs off the main
 * thread, so every dialog and list change is posted through uiHandler. Each button's click
 * switches on its own label to open an activity, and onDestroy cancels the pending request and
 * closes its dialog.
 */
package com.lorvono.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.lorvono.R;
import com.lorvono.Utils.CustomProgressDialog;
import com.lorvono.Utils.GlobalStaticVariables;
import com.lorvono.Utils.StaticMethods;
import com.lorvono.Utils.e_ScreenSize;
import com.lorvono.Utils.e_spString;
import com.lorvono.databinding.ActivityMainBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MainActivity extends AppCompatActivity {
    private Context ActivityContext;
    private String LoginToken = "";
    private ActivityMainBinding binding;
    /**
     * The list the adapter displays. _LoadMainMenuItems clears and refills it, and the adapter
     * sees the change because it was built over this same list.
     */
    private ArrayList<String> alMainMenu = new ArrayList<>();
    private e_ScreenSize screenSize;
    private laMainMenu menuadapter;
    /**
     * Created on the main looper in onPostCreate; the network callbacks post all dialog, toast and
     * list work through it.
     */
    private Handler uiHandler;
    // The user-type request and its wait dialog, released in onDestroy.
    private Call UserTypeCall;
    private AlertDialog adUserType;

    /**
     * Used for the one request this screen makes. A connect or read that takes longer than five
     * seconds ends in onFailure with an IOException.
     */
    private final OkHttpClient OkHTTPObject =
            new OkHttpClient
                    .Builder()
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .readTimeout(5, TimeUnit.SECONDS)
                    .build();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        SharedPreferences spLogin = getSharedPreferences(e_spString.Login.toString(), MODE_PRIVATE);
        LoginToken = spLogin.getString(getString(R.string.sppm_LoginToken), "");

        screenSize = StaticMethods.getScreenSize(this, this);
        // Phone gets one column, SmallTablet two and LargeTablet four, so the thirteen-item menu
        // fills four rows on a large tablet, the last holding one button. A screen size not listed
        // here leaves the grid at the column count from its layout.
        switch (screenSize) {
            case Phone:
                binding.gvMainMenu.setNumColumns(1);
                break;
            case SmallTablet:
                binding.gvMainMenu.setNumColumns(2);
                break;
            case LargeTablet:
                binding.gvMainMenu.setNumColumns(4);
                break;
        }

        // Built here but attached in onPostCreate; it starts with no items because alMainMenu
        // stays empty until the reply arrives.
        menuadapter = new laMainMenu(MainActivity.this, R.layout.singlebutton, alMainMenu);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        ActivityContext = this;
        // Must exist before _LoadMainMenuItems runs, because the request's callbacks post to it.
        uiHandler = new Handler(Looper.getMainLooper());

        binding.gvMainMenu.setAdapter(menuadapter);

        // Runs on every creation, so a recreated activity asks the server again and rebuilds the
        // menu from scratch.
        _LoadMainMenuItems();
    }

    /**
     * Shows a wait dialog, sends the token to GetUserType and, on a 200 reply, rebuilds the menu
     * from the reply body. Every path that ends the request closes the dialog: a failed request
     * build, a network failure, a non-200 reply, success and an error while filling the menu. The
     * one exception is a cancelled call, whose dialog onDestroy closes.
     */
    private void _LoadMainMenuItems() {
        AlertDialog ad = new CustomProgressDialog().CreateWaitDialog(this, "Please wait ....").show();
        adUserType = ad;

        Request request;

        // For a token abc the body is {"token" : "abc" }; with no stored token the value is an
        // empty string.
        String inputjson = "{\"token\" : \"" + LoginToken + "\" }";

        try {
            request =
                StaticMethods.
                        HTTPRequestBuilder_NoHeader(GlobalStaticVariables.Domain +
                                "/srvLogin.svc/GetUserType", inputjson);
        } catch (Exception ex) {
            // Nothing was sent, so the dialog is closed here and the menu stays empty.
            if(ad.isShowing()) {
                ad.dismiss();
            }
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }

        UserTypeCall = OkHTTPObject.newCall(request);
        UserTypeCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Cancelled by onDestroy: the screen is gone, so nothing is shown.
                if (call.isCanceled()) return;
                uiHandler.post(()->{
                    if(ad.isShowing()) {
                        ad.dismiss();
                    }
                    Toast.makeText(MainActivity.this,
                            "Error LoginRequest : " + e.getMessage(), Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Read in full here on the background thread; the lambdas below capture the
                // finished string.
                final String responseString = response.body().string();

                // Any status other than 200 shows the body itself as the message and leaves the
                // menu empty.
                if (response.code() != 200) {
                    uiHandler.post(() -> {
                        if(ad.isShowing()) {
                            ad.dismiss();
                        }
                        Toast.makeText(MainActivity.this, responseString, Toast.LENGTH_SHORT).show();
                    });

                    return;
                }

                // All list and adapter changes happen in this posted block, on the main thread,
                // where the grid also reads the list.
                uiHandler.post(() -> {
                    try {
                        if(ad.isShowing()) {
                            ad.dismiss();
                        }

                        // The menu depends on the user type returned by the server
                        alMainMenu.clear();
                        // Exact string matches. "0" or "1" gives the full thirteen-item menu, "5"
                        // gives only BILLING, and any other body, including an empty one or a
                        // number with surrounding spaces or quotes, gives the four-item default.
                        if (responseString.equals("0") || responseString.equals("1")) {
                            alMainMenu.add("NEW GAME");
                            alMainMenu.add("SHOW ALL GAME");
                            alMainMenu.add("ENTER KHABAR");
                            alMainMenu.add("SHOW BADA PANA");
                            alMainMenu.add("HISAB");
                            alMainMenu.add("USER ACCOUNTS");
                            alMainMenu.add("CHART");
                            alMainMenu.add("SERVER SETTINGS");
                            alMainMenu.add("DEVICE SETTINGS");
                            alMainMenu.add("BILLING");
                            alMainMenu.add("CUTTING");
                            alMainMenu.add("PETI ADMIN");
                            alMainMenu.add("USER ACTIVITY");
                        } else if (responseString.equals("5")) {
                            alMainMenu.add("BILLING");
                        } else {
                            alMainMenu.add("NEW GAME");
                            alMainMenu.add("SHOW ALL GAME");
                            alMainMenu.add("HISAB");
                            alMainMenu.add("DEVICE SETTINGS");
                        }

                        // Without this the grid keeps showing the old item count. Example: a reply
                        // of "5" leaves one item, so the grid redraws with a single BILLING button
                        // that opens BillingActivity.
                        menuadapter.notifyDataSetChanged();
                    } catch(Exception ex) {
                        if(ad.isShowing()) {
                            ad.dismiss();
                        }

                        Toast.makeText(MainActivity.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        // A reply that comes after this would close the dialog in a window that is gone.
        if (UserTypeCall != null) UserTypeCall.cancel();
        if (adUserType != null && adUserType.isShowing()) adUserType.dismiss();
        super.onDestroy();
    }

    /**
     * Grid adapter that turns each label in alMainMenu into one button from R.layout.singlebutton.
     * getView inflates a new view for every position and does not reuse convertView.
     */
    private class laMainMenu extends ArrayAdapter<String> {
        private final Context mContext;
        private final int mResource;
        private Context tContext;

        public laMainMenu(Context context, int resource, ArrayList<String> objects) {
            super(context, resource, objects);
            mContext = context;
            mResource = resource;
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View view = inflater.inflate(mResource, parent, false);

            Button b = (Button) view.findViewById(R.id.btnSingleButton);
            b.setText(getItem(position));

            b.setOnClickListener(new View.OnClickListener() {
                // Each button gets its own listener, and this field only holds the intent of its
                // latest tap.
                Intent intent;

                @Override
                public void onClick(View v) {
                    // Dispatch is by the button's label text, so a label added to the menu must
                    // appear here with exactly the same spelling. A label with no case does
                    // nothing when tapped.
                    switch (b.getText().toString()) {
                        case "NEW GAME":
                            intent = new Intent(MainActivity.this, NewGamePhoneActivity.class);
                            startActivity(intent);
                            break;
                        case "SHOW ALL GAME":
                            intent = new Intent(MainActivity.this, ShowAllGameActivity.class);
                            startActivity(intent);
                            break;
                        case "USER ACCOUNTS":
                            intent = new Intent(MainActivity.this, UserAccountsActivity.class);
                            startActivity(intent);
                            break;
                        case "HISAB":
                            intent = new Intent(MainActivity.this, HisabActivity.class);
                            startActivity(intent);
                            break;
                        case "CHART":
                            intent = new Intent(MainActivity.this, ChartActivity.class);
                            startActivity(intent);
                            break;
                        case "ENTER KHABAR":
                            intent = new Intent(MainActivity.this, KhabarActivity.class);
                            startActivity(intent);
                            break;
                        case "SHOW BADA PANA":
                            intent = new Intent(MainActivity.this, ShowBadaPanaActivity.class);
                            startActivity(intent);
                            break;
                        case "SERVER SETTINGS":
                            intent = new Intent(MainActivity.this, ServerSettingsActivity.class);
                            startActivity(intent);
                            break;
                        case "DEVICE SETTINGS":
                            intent = new Intent(MainActivity.this, DeviceSettingsActivity.class);
                            startActivity(intent);
                            break;
                        case "USER ACTIVITY":
                            intent = new Intent(MainActivity.this, UserInteractionActivity.class);
                            startActivity(intent);
                            break;
                        case "BILLING":
                            intent = new Intent(MainActivity.this, BillingActivity.class);
                            startActivity(intent);
                            break;
                        case "CUTTING":
                            intent = new Intent(MainActivity.this, CuttingActivity.class);
                            startActivity(intent);
                            break;
                        case "PETI ADMIN":
                            intent = new Intent(MainActivity.this, PetiAdmin.class);
                            startActivity(intent);
                            break;
                    }
                }
            });
            return view;
        }
    }
}
