/*
 * Registers a new account: the user types the mobile number, user name and password twice each,
 * and only when every pair matches does the button send them, with the device's Android ID, as
 * JSON to RegisterUser. The reply arrives on an OkHttp thread and is shown through uiHandler on
 * the main looper. A 200 reply whose body is exactly OK also clears the form.
 */
package com.lorvono.Fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorvono.Activity.LoginActivity;
import com.lorvono.Utils.GlobalStaticVariables;
import com.lorvono.Utils.StaticMethods;
import com.lorvono.databinding.FragmentRegisterNewUserBinding;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class fragLogin_RegisterNewUser extends Fragment  {

    private final String Service = "srvLogin.svc";
    /**
     * Built once, when the fragment object is created, from the value of
     * GlobalStaticVariables.Domain at that moment. If the domain is D, the request goes to D +
     * "/srvLogin.svc/RegisterUser", and a server change made afterwards does not reach an existing
     * instance.
     */
    private final String BaseAddress = GlobalStaticVariables.Domain + "/srvLogin.svc/";
    /**
     * Per-instance client with 5-second connect and read timeouts; when one runs out, the call
     * ends in onFailure.
     */
    private final OkHttpClient OkHTTPObject = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS).readTimeout(5,TimeUnit.SECONDS).build();

    private FragmentRegisterNewUserBinding binding;
    private LoginActivity mActivity;
    private Handler uiHandler;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = FragmentRegisterNewUserBinding.inflate(inflater, container, false);
        mActivity = (LoginActivity) getActivity();
        uiHandler = new Handler(Looper.getMainLooper());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.btnRegisterUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _btnRegisterUser();
            }
        });
    }

    private void _btnRegisterUser() {

        // The checks run in the order mobile, user name, password. The first pair that differs
        // shows its toast and stops, so a mismatched mobile number hides any password mismatch.
        if (!binding.etMobile1.getText().toString().equals(binding.etMobile2.getText().toString())){
            Toast.makeText(getContext(), "Mobile Number do not match", Toast.LENGTH_SHORT).show(); return;
        }
        if (!binding.etUsername1.getText().toString().equals(binding.etUsername2.getText().toString())){
            Toast.makeText(getContext(), "UserName do not match", Toast.LENGTH_SHORT).show(); return;
        }
        if (!binding.etPassword1.getText().toString().equals(binding.etPassword2.getText().toString())){
            Toast.makeText(getContext(), "Password do not match", Toast.LENGTH_SHORT).show(); return;
        }

        // This value is sent if reading the Android ID throws; registration goes on either way.
        String DeviceId = "NotAvailable";
        try {
            DeviceId = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        }catch (Exception ex){
            Toast.makeText(getContext(), "Could not capture Android ID\n" + ex.getMessage(), Toast.LENGTH_LONG).show();
        }


        String jsondata ;
        try {
            // JSONObject escapes the field values itself, so any typed text yields a valid body.
            JSONObject json = new JSONObject();
            json.put("MobileNumber", binding.etMobile1.getText().toString());
            json.put("UserName", binding.etUsername1.getText().toString());
            json.put("Pwd", binding.etPassword1.getText().toString());
            json.put("DeviceId", DeviceId);
            jsondata = json.toString();
        } catch (JSONException e) {
            Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }

        Request request = StaticMethods.HTTPRequestBuilder_NoHeader(BaseAddress + "RegisterUser",jsondata);

        OkHTTPObject.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                uiHandler.post(() -> {
                    Toast.makeText(getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                String Res = response.body().string();
                // A non-200 reply shows the body after a fixed prefix and leaves the form filled
                // for another try.
                if (response.code() != 200){
                    uiHandler.post(() -> {
                        Toast.makeText(getContext(),"Could not register. Try again \n" + Res, Toast.LENGTH_SHORT).show();
                    });
                    return;
                }

                uiHandler.post(() -> {
                    // Even with status 200, only the exact body OK counts as success and clears
                    // the form; any other body is just shown.
                    if (Res.equals("OK")){
                        _clearRegisterPage();
                        binding.etUsername1.requestFocus();
                    }
                    Toast.makeText(getContext(),Res, Toast.LENGTH_SHORT).show();
                });

            }
        });
    }

    /**
     * Empties all six inputs after a successful registration.
     */
    private void _clearRegisterPage(){
        binding.etUsername1.setText("");
        binding.etUsername2.setText("");
        binding.etMobile1.setText("");
        binding.etMobile2.setText("");
        binding.etPassword1.setText("");
        binding.etPassword2.setText("");
    }

}
