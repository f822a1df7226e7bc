/*
 * Fragment that lets an approver settle pending sign-ups. On start it fires three independent
 * asynchronous requests. One fills the pending-user spinner, with a progress dialog. The other two
 * fill the user-type and agent spinners, without one. Each OkHttp callback runs off the main
 * thread: it reads the body there and hands all view and toast work to uiHandler. Approve or
 * reject posts the three selected ids and a flag, then fetches the pending list again so the
 * settled user drops out. LoginToken and BaseAddress come from the host activity in onCreateView,
 * so every request depends on that step having run first.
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
import android.widget.Spinner;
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
import com.lorvono.Utils.StaticMethods;
import com.lorvono.Utils.e_DeviceSettings;
import com.lorvono.Utils.e_spString;
import com.lorvono.databinding.FragmentApproveUserBinding;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Lists the users who registered from the login screen and are not approved yet. Approve gives
 * the selected user a user type and an agent; reject keeps the user out.
 */
public class ApproveUser extends Fragment {

    private FragmentApproveUserBinding binding;
    private UserAccountsActivity mActivity;
    /**
     * Bound to the main looper because OkHttp delivers callbacks on its own threads, where views
     * and toasts must not be touched.
     */
    private Handler uiHandler;
    private String LoginToken;
    /**
     * Endpoint prefix: each request URL is this string with the method name appended, e.g.
     * BaseAddress + "GetAgentList".
     */
    private String BaseAddress;

    /**
     * One client per fragment instance. A connect or read that takes longer than 5 seconds ends in
     * onFailure, whose IOException message is toasted.
     */
    private final OkHttpClient OkHTTPObject = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.SECONDS)
            .build();

    public ApproveUser() {
    }

    /**
     * Spinner item for all three lists. For user types and agents, Gson fills Id and Name from
     * JSON keys of the same names. For pending users, the items are built from UserProfile.
     */
    public class IdName {
        int Id;
        String Name;
    }

    /**
     * Shape of each entry in the GetUnapprovedUserList reply. Only used to build IdName items,
     * never shown directly.
     */
    public class UserProfile {
        int UserId;
        String UserName;
        String MobileNumber;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentApproveUserBinding.inflate(inflater, container, false);
        // The host must be a UserAccountsActivity, otherwise this cast throws ClassCastException.
        mActivity = (UserAccountsActivity) getActivity();
        uiHandler = new Handler(Looper.getMainLooper());
        LoginToken = mActivity.LoginToken;
        BaseAddress = mActivity.BaseAddress;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The three calls run concurrently and may answer in any order. Each reply fills only its
        // own spinner, so order does not matter.
        _GetUnapprovedUserList();
        _GetIdNameList("GetUserTypeList", binding.spnUserType);
        _GetIdNameList("GetAgentList", binding.spnAgent);

        binding.btnApproveUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { _ApproveUser(1); }
        });
        binding.btnRejectUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { _ApproveUser(0); }
        });
    }

    /**
     * ApproveReject is 1 for btnApproveUser and 0 for btnRejectUser. The unapproved list is
     * fetched again after the server answers.
     */
    private void _ApproveUser(int ApproveReject) {
        // getSelectedItem is null while a spinner has no adapter yet or its list is empty, e.g.
        // before replies arrive or when nobody is pending. The check below stops the request in
        // those cases.
        IdName user = (IdName) binding.spnUnapprovedUser.getSelectedItem();
        IdName userType = (IdName) binding.spnUserType.getSelectedItem();
        IdName agent = (IdName) binding.spnAgent.getSelectedItem();
        if (user == null || userType == null || agent == null) {
            Toast.makeText(getContext(), "Select user, user type and agent", Toast.LENGTH_SHORT).show();
            return;
        }

        // The body holds the ids of the selected items plus the flag, e.g. user 5, type 2, agent
        // 7, approve 1 gives {"UserId":5,"UserTypeId":2,"AgentId":7,"ApproveReject":1}.
        String jsonInput = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("UserId", user.Id);
            jsonObject.put("UserTypeId", userType.Id);
            jsonObject.put("AgentId", agent.Id);
            jsonObject.put("ApproveReject", ApproveReject);
            jsonInput = jsonObject.toString();
        } catch (Exception ex) {
            Toast.makeText(getContext(), ex.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }

        // Shown before the call is queued. Both callbacks dismiss it on the main thread, and the
        // isShowing check keeps a second dismiss harmless.
        AlertDialog adProgress = new CustomProgressDialog().CreateWaitDialog(getContext(), "Updating record \nPlease wait ....").show();
        Request request = StaticMethods.HTTPRequestBuilderWithTokenWithInput(BaseAddress + "ApproveUser", LoginToken, jsonInput);
        OkHTTPObject.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                uiHandler.post(() -> {
                    if (adProgress.isShowing()) adProgress.dismiss();
                    // The activity's context is used because the fragment may be detached when the
                    // reply arrives, and getContext would then return null.
                    Toast.makeText(mActivity.getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // string() does blocking I/O and can be read only once, so it is read here on the
                // OkHttp thread. The text is toasted whatever the status code.
                String responseString = response.body().string();
                uiHandler.post(() -> {
                    if (adProgress.isShowing()) adProgress.dismiss();
                    Toast.makeText(mActivity.getBaseContext(), responseString, Toast.LENGTH_SHORT).show();
                    // The refresh uses getContext and binding, so it runs only while the fragment
                    // is still attached.
                    if (isAdded()) _GetUnapprovedUserList();
                });
            }
        });
    }

    /**
     * Non-200 replies are not parsed: an empty list is installed, which clears the spinner, and
     * the server's text is toasted. A reply of 200 is converted to IdName items before it reaches
     * the main thread.
     */
    private void _GetUnapprovedUserList() {
        AlertDialog adProgress = new CustomProgressDialog().CreateWaitDialog(getContext(), "Fetching data \nPlease wait ....").show();
        Request request = StaticMethods.HTTPRequestBuilderGetWithTokenNoInput(BaseAddress + "GetUnapprovedUserList", LoginToken);
        OkHTTPObject.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                uiHandler.post(() -> {
                    if (adProgress.isShowing()) adProgress.dismiss();
                    Toast.makeText(mActivity.getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String responseString = response.body().string();
                ArrayList<IdName> alUser = new ArrayList<>();
                if (response.code() == 200) {
                    Type type_alUser = new TypeToken<ArrayList<UserProfile>>() {
                    }.getType();
                    ArrayList<UserProfile> alUserProfile = new Gson().fromJson(responseString, type_alUser);
                    for (UserProfile userProfile : alUserProfile) {
                        IdName item = new IdName();
                        item.Id = userProfile.UserId;
                        // The name shows both values on two lines, e.g. UserName "user1" and
                        // MobileNumber "12345" give "user1 \n 12345".
                        item.Name = userProfile.UserName + " \n " + userProfile.MobileNumber;
                        alUser.add(item);
                    }
                }
                uiHandler.post(() -> {
                    if (adProgress.isShowing()) adProgress.dismiss();
                    // The dialog is dismissed before this check so it cannot stay up after the
                    // fragment goes away.
                    if (!isAdded()) return;
                    binding.spnUnapprovedUser.setAdapter(new laIdName(getContext(), R.layout.idname, alUser));
                    if (response.code() != 200) {
                        Toast.makeText(mActivity.getBaseContext(), responseString, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Method is the endpoint name. There is no progress dialog here, and on a non-200 reply the
     * spinner keeps whatever adapter it had.
     */
    private void _GetIdNameList(String Method, Spinner spinner) {
        Request request = StaticMethods.HTTPRequestBuilderGetWithTokenNoInput(BaseAddress + Method, LoginToken);
        OkHTTPObject.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                uiHandler.post(() -> Toast.makeText(mActivity.getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String responseString = response.body().string();
                if (response.code() != 200) {
                    uiHandler.post(() -> Toast.makeText(mActivity.getBaseContext(), responseString, Toast.LENGTH_SHORT).show());
                    return;
                }
                Type type_alIdName = new TypeToken<ArrayList<IdName>>() {
                }.getType();
                ArrayList<IdName> alIdName = new Gson().fromJson(responseString, type_alIdName);
                uiHandler.post(() -> {
                    // The fragment may have been replaced while the list was on its way
                    if (isAdded()) spinner.setAdapter(new laIdName(getContext(), R.layout.idname, alIdName));
                });
            }
        });
    }

    /**
     * Adapter that draws Id and Name in R.layout.idname rows. The text size is read once, when the
     * adapter is built.
     */
    private class laIdName extends ArrayAdapter<IdName> {
        private final Context mContext;
        private final int mResource;
        private final int mTextSize;

        public laIdName(@NonNull Context context, @LayoutRes int resource, @NonNull ArrayList<IdName> objects) {
            super(context, resource, objects);
            mContext = context;
            mResource = resource;
            SharedPreferences spDeviceSettings = context.getSharedPreferences(e_spString.DeviceSettings.toString(), Context.MODE_PRIVATE);
            // The stored size, or 15 when none is stored, is passed to setTextSize, which treats
            // it as sp.
            mTextSize = spDeviceSettings.getInt(e_DeviceSettings.aNewGame_lvMarketCustomer_TextSize.toString(), 15);
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // convertView is ignored, so every call inflates a new row.
            View view = LayoutInflater.from(mContext).inflate(mResource, parent, false);
            TextView tvId = view.findViewById(R.id.tvId);
            TextView tvName = view.findViewById(R.id.tvName);

            IdName item = getItem(position);
            tvId.setText(String.valueOf(item.Id));
            tvName.setText(item.Name);
            tvName.setTextSize(mTextSize);
            return view;
        }

        @Override
        public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // Dropdown rows use the same layout and text size as the closed spinner.
            return getView(position, convertView, parent);
        }
    }
}
