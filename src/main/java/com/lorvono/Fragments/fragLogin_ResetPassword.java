/*
 * Resets a forgotten password in two steps that share the same user text field. _RequestOTP sends
 * that text to RP_GenerateOTP and shows the reply. _CheckOTP_SetNewPassword then sends the text,
 * the OTP received and the new password to RP_CheckOTP_SetNewPassword. Replies arrive on an OkHttp
 * thread and reach the UI through uiHandler; a wait dialog covers each call and is dismissed on
 * every outcome. On an exact OK reply, the screen is swapped for a blank login fragment.
 */
package com.lorvono.Fragments;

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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorvono.Activity.LoginActivity;
import com.lorvono.R;
import com.lorvono.Utils.CustomProgressDialog;
import com.lorvono.Utils.GlobalStaticVariables;
import com.lorvono.Utils.StaticMethods;
import com.lorvono.databinding.FragmentResetPasswordBinding;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class fragLogin_ResetPassword extends Fragment  {

    private final String Service = "srvLogin.svc";
    /**
     * Fixed when the fragment object is created, from GlobalStaticVariables.Domain, so a server
     * chosen afterwards is not used by this instance; both calls append their method name to it.
     */
    private final String BaseAddress = GlobalStaticVariables.Domain + "/srvLogin.svc/";
    /**
     * Per-instance client; a connect or read longer than 5 seconds ends in onFailure.
     */
    private final OkHttpClient OkHTTPObject = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS).readTimeout(5,TimeUnit.SECONDS).build();

    private FragmentResetPasswordBinding binding;
    private LoginActivity mActivity;
    private Handler uiHandler;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = FragmentResetPasswordBinding.inflate(inflater, container, false);
        mActivity = (LoginActivity) getActivity();
        uiHandler = new Handler(Looper.getMainLooper());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.btnRequestOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read at click time, so the OTP is requested for whatever is typed
                // then.
                _RequestOTP(binding.etRPUserInputText.getText().toString());
            }
        });

        binding.btnSetNewPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _CheckOTP_SetNewPassword();
            }
        });

    }

    private void _RequestOTP(String UserInputText) {

        // quote adds the surrounding double quotes and escapes the text, keeping the body valid
        // JSON for any input.
        String json = "{\"UserInputText\" : " + JSONObject.quote(UserInputText) + " }";

        AlertDialog ad = new CustomProgressDialog().CreateWaitDialog(getContext(), "Please wait ....").show();

        Request request;
        try {
            request = StaticMethods.HTTPRequestBuilder_NoHeader(BaseAddress + "RP_GenerateOTP",json);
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
                    Toast.makeText(getContext(), "Error LoginRequest : " +e.getMessage(), Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Every status is handled alike: the body, whether success or error text, is shown
                // as a toast.
                String Resp = response.body().string();
                uiHandler.post(() -> {
                    if (ad.isShowing()) ad.dismiss();
                    Toast.makeText(getContext(),Resp, Toast.LENGTH_SHORT).show();
                });

            }
        });


    }

    private void _CheckOTP_SetNewPassword() {

        // The body is built before the wait dialog appears, so a failure here leaves no dialog to
        // dismiss.
        String jsondata ;
        try {
            JSONObject json = new JSONObject();
            json.put("UserInputText", binding.etRPUserInputText.getText().toString());
            json.put("OTP", binding.etRPOTP.getText().toString());
            json.put("NewPassword", binding.etNewPassword1.getText().toString());
            jsondata = json.toString();
        } catch (Exception e) {
            Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }

        AlertDialog ad = new CustomProgressDialog().CreateWaitDialog(getContext(), "Please wait ....").show();

        Request request;
        try {
            request = StaticMethods.HTTPRequestBuilder_NoHeader(BaseAddress + "RP_CheckOTP_SetNewPassword",jsondata);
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
                    Toast.makeText(getContext(), "Error LoginRequest : " +e.getMessage(), Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String Resp = response.body().string();

                // Success is judged by the body alone: only the exact text OK, whatever the status
                // code, finishes the reset; any other body is shown as it is.
                if (!Resp.equals("OK")){
                    uiHandler.post(() -> {
                        if (ad.isShowing()) ad.dismiss();
                        Toast.makeText(getContext(),Resp, Toast.LENGTH_SHORT).show();
                    });
                    return;
                }

                uiHandler.post(() -> {
                    // Replace the container's fragment with a login fragment built by the
                    // no-argument constructor, so its user and password fields start empty.
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.replace(R.id.fragmentContainer,new fragLogin_Login());
                    ft.commit();

                    // The dialog is closed after the transaction is committed, and then the
                    // success message is shown.
                    if (ad.isShowing()) ad.dismiss();
                    Toast.makeText(getContext(),"Password Reset Done", Toast.LENGTH_SHORT).show();
                });

            }
        });
    }
}
