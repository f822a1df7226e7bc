/*
 * Lets the user pick an account from a spinner filled from the server and send a new user name and
 * mobile number for it. When the view is created, the user list is fetched with the activity's
 * login token and shown in the spinner. The update button posts the selected UserId and the two
 * text fields as JSON, and a 200 reply clears the fields and fetches the list again. OkHttp runs
 * its callbacks on background threads, so all view and toast work is posted through the
 * main-thread handler. A wait dialog is shown before each request and dismissed on every outcome.
 */
package com.lorvono.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvono.Activity.UserAccountsActivity;
import com.lorvono.R;
import com.lorvono.Utils.CustomProgressDialog;
import com.lorvono.Utils.GlobalStaticVariables;
import com.lorvono.Utils.StaticMethods;
import com.lorvono.Utils.e_DeviceSettings;
import com.lorvono.Utils.e_spString;
import com.lorvono.databinding.FragmentUpdateUserprofileBinding;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class fragUA_UpdateUserProfile extends Fragment {


    private FragmentUpdateUserprofileBinding binding;
    private UserAccountsActivity mActivity;
    private Handler uiHandler;
    /**
     * Copied from the host activity in onCreateView and sent with every request this fragment
     * makes.
     */
    private String LoginToken;

    //region Fields: WebServiceVariables
    private final String Service="srvUserAccounts.svc";                                   //Specify service name here
    /**
     * Built once, when the fragment is constructed, from the current GlobalStaticVariables.Domain,
     * so a later change of Domain does not reach an existing instance.
     */
    private final String BaseAddress= GlobalStaticVariables.Domain+"/"+Service+"/";
    /**
     * Connect and read each give up after 5 seconds, and the request then ends in onFailure with
     * the IOException's message shown.
     */
    private final OkHttpClient OkHTTPObject = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(5,TimeUnit.SECONDS)
            .build();

    //endregion

    public fragUA_UpdateUserProfile() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentUpdateUserprofileBinding.inflate(inflater, container, false);
        // The cast requires the host to be a UserAccountsActivity; any other host throws
        // ClassCastException here.
        mActivity = (UserAccountsActivity) getActivity();
        // Bound to the main looper because OkHttp callbacks arrive on worker threads, and views
        // and toasts may only be touched on the main thread.
        uiHandler = new Handler(Looper.getMainLooper());
        LoginToken=mActivity.LoginToken;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs every time the view is created, so the spinner has items before an update can pick
        // one.
        _GetUserProfileList();

        //region Button ClickListeners
        binding.btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { _UpdateUserProfile(); }
        });
        //endregion

    }

    private void _UpdateUserProfile() {
        // The dialog is already visible here, so every exit below, including the JSON failure
        // path, has to dismiss it.
        AlertDialog adProgress = new CustomProgressDialog().CreateWaitDialog(getContext(), "Updating record \nPlease wait ....").show();

        String jsonInput="";
        try{
            JSONObject jsonObject = new JSONObject();
            // With nothing selected, getSelectedItem gives null and reading UserId throws; the
            // catch below shows that message and sends no request.
            jsonObject.put("UserId",((UserProfile) binding.spnUsers.getSelectedItem()).UserId);
            jsonObject.put("UserName",binding.etUserName.getText().toString());
            jsonObject.put("MobileNumber",binding.etMobileNumber.getText().toString());
            jsonInput=jsonObject.toString();
        }catch (Exception ex){
            if (adProgress.isShowing()) {
                adProgress.dismiss();
            }
            Toast.makeText(getContext(), ex.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }

        Request request = StaticMethods.HTTPRequestBuilderWithTokenWithInput(
                BaseAddress+"UpdateUserProfile",
                LoginToken,
                jsonInput
        );
        // enqueue returns at once, and the request finishes on OkHttp's own thread.
        OkHTTPObject.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                uiHandler.post(()->{
                    if (adProgress.isShowing()) {
                        adProgress.dismiss();
                    }
                    Toast.makeText(mActivity.getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                });
            }
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // The body is read in full before the status check so that an error reply's text
                // can be shown to the user.
                String responseString = response.body().string();
                if (adProgress.isShowing()) {
                    adProgress.dismiss();
                }
                // Only a 200 reply is a success; any other shows the server's text and keeps the
                // form.
                if (response.code() != 200) {
                    uiHandler.post(()-> Toast.makeText(mActivity.getBaseContext(), responseString, Toast.LENGTH_SHORT).show());
                    return;
                }
                uiHandler.post(()-> {
                    Toast.makeText(mActivity.getBaseContext(), "Update Successfull", Toast.LENGTH_SHORT).show();
                    binding.etUserName.setText("");
                    binding.etMobileNumber.setText("");
                    // Reloads only while the fragment is still attached, because the fetch needs
                    // getContext and a live binding.
                    if (isAdded()) _GetUserProfileList();
                });
            }
        });
    }


    /**
     * Backs the spinner's adapter; it is swapped for the server's list on each successful fetch.
     */
    private ArrayList<UserProfile> alUserProfile=new ArrayList<>();

    /**
     * Gson fills these fields by name from each element of the server's JSON array, so the field
     * names have to match the reply's keys.
     */
    public class UserProfile {
        int UserId;
        String UserName;
        String MobileNumber;
    }

    private void _GetUserProfileList() {
        AlertDialog adProgress = new CustomProgressDialog().CreateWaitDialog(getContext(), "Fetching data \nPlease wait ....").show();

        Request request = StaticMethods.HTTPRequestBuilderGetWithTokenNoInput(
                BaseAddress+"GetUserNameMobileNumberList",
                LoginToken
        );
        OkHTTPObject.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
            uiHandler.post(()->{
                if (adProgress.isShowing()) {
                    adProgress.dismiss();
                }
                Toast.makeText(mActivity.getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException{
                String responseString =response.body().string();
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic element type, which a plain
                // ArrayList.class would lose at runtime.
                Type type_alUser = new TypeToken<ArrayList<UserProfile>>() {
                }.getType();
                ArrayList<UserProfile> alUserProfileReply;
                // An error text or an empty body is no list: the server's text is shown instead.
                try {
                    alUserProfileReply = gson.fromJson(responseString, type_alUser);
                    // Sorts by ascending UserId, so ids 7, 2, 5 appear in the spinner as 2, 5, 7
                    // whatever order the server sends.
                    Collections.sort(alUserProfileReply, new Comparator<UserProfile>() {
                        @Override
                        public int compare(UserProfile lhs, UserProfile rhs) {
                            return Integer.compare(lhs.UserId, rhs.UserId);
                        }
                    });
                } catch (Exception ex) {
                    uiHandler.post(()->{
                        if (adProgress.isShowing()) {
                            adProgress.dismiss();
                        }
                        Toast.makeText(mActivity.getBaseContext(), "Unable to read server reply " + responseString, Toast.LENGTH_SHORT).show();
                    });
                    return;
                }
                uiHandler.post(()->{
                    if (adProgress.isShowing()) {
                        adProgress.dismiss();
                    }
                    // The fragment may have been replaced while the list was on its way
                    if (!isAdded()) return;
                    // The list behind the spinner's adapter only changes here, on the main thread.
                    alUserProfile.clear();
                    alUserProfile = alUserProfileReply;
                    laUserProfile adapter=new laUserProfile(getContext(),R.layout.idname,alUserProfile);
                    binding.spnUsers.setAdapter(adapter);
                    Toast.makeText(mActivity.getBaseContext(), "OK", Toast.LENGTH_SHORT).show();
                });
            }
        });
    }

    /**
     * Renders each UserProfile into the idname layout, with the id in one text view and the name
     * and mobile number in the other. The closed spinner and its drop-down list build their rows
     * the same way. The name text size is read from the device settings once, when the adapter is
     * built.
     */
    private class laUserProfile extends ArrayAdapter<UserProfile> {
        private final Context mContext;
        private final int mResource;
        private final int mTextSize;

        public laUserProfile(@NonNull Context context, @LayoutRes int resource, @NonNull ArrayList<UserProfile> objects) {
            super(context, resource, objects);
            mContext = context;
            mResource = resource;
            SharedPreferences spDeviceSettings = fragUA_UpdateUserProfile.this.getActivity().getSharedPreferences(e_spString.DeviceSettings.toString(), Context.MODE_PRIVATE);
            // Falls back to a text size of 15 when the setting has never been stored.
            mTextSize = spDeviceSettings.getInt(e_DeviceSettings.aNewGame_lvMarketCustomer_TextSize.toString(), 15);
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View view = inflater.inflate(mResource, parent, false);
            TextView tvId = view.findViewById(R.id.tvId);
            TextView tvName = view.findViewById(R.id.tvName);

            UserProfile item = getItem(position);
            tvId.setText(String.valueOf(item.UserId));
            // Name and mobile number are split by a line break, so UserName "A" with MobileNumber
            // "123" shows as two lines.
            tvName.setText(item.UserName+" \n "+item.MobileNumber);
            tvName.setTextSize(mTextSize);
            return view;
        }

        @Override
        public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View view = inflater.inflate(mResource, parent, false);

            TextView tvId = view.findViewById(R.id.tvId);
            TextView tvName = view.findViewById(R.id.tvName);

            UserProfile item = getItem(position);
            tvId.setText(String.valueOf(item.UserId));
            tvName.setText(item.UserName+" \n "+item.MobileNumber);
            tvName.setTextSize(mTextSize);
            return view;
        }
    }
}
