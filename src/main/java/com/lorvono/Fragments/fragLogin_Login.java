/*
 * Signs the user in: the login button posts the typed user text and password as JSON to the Login
 * endpoint under the host LoginActivity's BaseAddress, and a wait dialog stays up until the
 * outcome. OkHttp delivers the reply on a background thread, so every UI step is posted to
 * uiHandler on the main looper. A 200 reply is stored as the login token in the Login preferences,
 * with the user text and login day when remember me is ticked, and MainActivity is then started.
 * Any other status or a network error is shown as a toast.
 */
package com.lorvono.Fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.lorvono.Activity.LoginActivity;
import com.lorvono.Activity.MainActivity;
import com.lorvono.R;
import com.lorvono.Utils.CustomProgressDialog;
import com.lorvono.Utils.StaticMethods;
import com.lorvono.Utils.e_spString;
import com.lorvono.databinding.FragmentLoginBinding;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class fragLogin_Login extends Fragment {

    private final Bundle mArgs;
    private final String Service = "srvLogin.svc";
    /**
     * Each instance has its own client; a connect or read that takes longer than 5 seconds ends in
     * onFailure.
     */
    private final OkHttpClient OkHTTPObject = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS).readTimeout(5,TimeUnit.SECONDS).build();

    /**
     * The no-argument form prefills both fields with empty strings.
     */
    public fragLogin_Login(){
        Bundle args = new Bundle();
        args.putString("UserInputText","");
        args.putString("Password","");
        mArgs = args;
    }

    /**
     * onViewCreated reads these arguments under the keys UserInputText and Password to prefill the
     * fields.
     */
    public fragLogin_Login(Bundle args) {
        mArgs = args;
    }

    private FragmentLoginBinding fragmentBinding;
    private LoginActivity mActivity;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        fragmentBinding = FragmentLoginBinding.inflate(inflater, container, false);
        // The host must be a LoginActivity. Its BaseAddress is read at click time, so a server
        // chosen while this screen is up applies to the next login.
        mActivity = (LoginActivity) getActivity();
        uiHandler = new Handler(Looper.getMainLooper());
        return fragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        fragmentBinding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _btnLogin_Click();
            }
        });

        fragmentBinding.etUserInputText.setText(mArgs.getString("UserInputText"));
        fragmentBinding.etPassword.setText(mArgs.getString("Password"));
        fragmentBinding.etUserInputText.requestFocus();
    }

    private Handler uiHandler;
    private void _btnLogin_Click() {

        AlertDialog ad = new CustomProgressDialog().CreateWaitDialog(getContext(), "Please wait ....").show();


        // JSONObject.quote wraps each value in double quotes and escapes quotes, backslashes and
        // control characters, so the hand-built body stays valid JSON whatever the user types.
        String json = "{\"InputUserText\" : " + JSONObject.quote(fragmentBinding.etUserInputText.getText().toString()) + ", \"Pwd\" : " + JSONObject.quote(fragmentBinding.etPassword.getText().toString()) + " }";

        Request request ;
        try {
            // If building the request fails, the error is shown at once and no call is made.
            request = StaticMethods.HTTPRequestBuilder_NoHeader(mActivity.BaseAddress + "Login",json);
        } catch (Exception e) {
            if (ad.isShowing()) ad.dismiss();
            Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }

        OkHttpClient client = OkHTTPObject;

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                uiHandler.post(() -> {
                    if (ad.isShowing()) ad.dismiss();
                    Toast.makeText(mActivity.getBaseContext(), "Error LoginRequest : " +e.getMessage(), Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check so it can be shown as the error text on
                // failure or stored as the token on success.
                String Resp = response.body().string();

                if (response.code() != 200){
                    uiHandler.post(() -> {
                        if (ad.isShowing()) ad.dismiss();
                        Toast.makeText(mActivity.getBaseContext(),Resp, Toast.LENGTH_SHORT).show();
                    });
                    return;
                }

                // This runs on the OkHttp thread; commit below writes synchronously, so the token
                // is on disk before MainActivity starts.
                SharedPreferences spLogin = mActivity.getSharedPreferences(e_spString.Login.toString(),
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor e = spLogin.edit();
                e.putString(mActivity.getString(R.string.sppm_LoginToken),Resp);

                // Remember me stores only the user text and the login day, formatted as
                // year-month-day in the default locale.
                if (fragmentBinding.cbRememberme.isChecked()) {
                    e.putString("UserInputText", fragmentBinding.etUserInputText.getText().toString());
                    // The password is not kept: prefs are plain text in the app's data files.
                    e.remove("Password");

                    String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                    e.putString("LastLoginDate", currentDate);
                }
                e.commit();

                // MainActivity is started on the main thread; if that fails, the dialog is closed
                // and the error is shown as a toast.
                uiHandler.post(()->{
                    try {
                        if (ad.isShowing()) ad.dismiss();
                        Intent intent = new Intent(mActivity.getBaseContext(), MainActivity.class);
                        mActivity.startActivity(intent);
                    }catch (Exception ex){
                        if (ad.isShowing()) ad.dismiss();
                        Toast.makeText(mActivity.getBaseContext(), ex.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
