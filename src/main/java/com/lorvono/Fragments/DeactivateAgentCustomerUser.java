/*
 * Fragment that switches one entry of a list on or off. The "TYPE" argument picks which list; it
 * goes to the server as "mode" in both the list request and the update, and it prefixes the status
 * line. Selecting an entry shows its IsActive flag in tvStatus. After an update, the list is
 * fetched again and the previously selected position is restored, so the status line shows the new
 * state of the same entry. Requests run on OkHttp threads, with view and toast work posted to
 * uiHandler.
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
import android.widget.AdapterView;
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
import com.lorvono.Utils.StaticMethods;
import com.lorvono.Utils.e_DeviceSettings;
import com.lorvono.Utils.e_spString;
import com.lorvono.databinding.FragmentDeactivateAgentCustomerUserBinding;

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
 * Activates or deactivates one agent, customer or user, as the argument TYPE says. tvStatus shows
 * the state of the selected entry.
 */
public class DeactivateAgentCustomerUser extends Fragment {

    private FragmentDeactivateAgentCustomerUserBinding binding;
    private UserAccountsActivity mActivity;
    private Handler uiHandler;
    private String LoginToken;
    private String BaseAddress;
    /**
     * Also shown in the status line, e.g. TYPE "AGENT" with an active entry reads "AGENT :
     * ACTIVE".
     */
    private String TYPE;

    private final OkHttpClient OkHTTPObject = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.SECONDS)
            .build();

    public DeactivateAgentCustomerUser() {
    }

    public class IdNameStatus {
        int Id;
        String Name;
        /**
         * 1 means active; any other value is shown as INACTIVE.
         */
        int IsActive;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDeactivateAgentCustomerUserBinding.inflate(inflater, container, false);
        mActivity = (UserAccountsActivity) getActivity();
        uiHandler = new Handler(Looper.getMainLooper());
        LoginToken = mActivity.LoginToken;
        BaseAddress = mActivity.BaseAddress;
        // The fragment must be created with an arguments bundle, otherwise getArguments returns
        // null and this line throws.
        TYPE = getArguments().getString("TYPE");
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Position 0 selects the first entry once the list arrives.
        _GetAgentCustomerUserList(0);

        binding.spnIdName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Fired when an adapter is installed and on each setSelection, so the status line
                // follows every reload.
                IdNameStatus item = (IdNameStatus) binding.spnIdName.getSelectedItem();
                binding.tvStatus.setText(TYPE + " : " + (item.IsActive == 1 ? "ACTIVE" : "INACTIVE"));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Reached when the selection disappears, e.g. when an empty list is installed.
                binding.tvStatus.setText("");
            }
        });

        binding.btnActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { _SetActive(1); }
        });
        binding.btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { _SetActive(0); }
        });
    }

    /**
     * IsActive is 1 for btnActivate and 0 for btnDeactivate. The list is fetched again after the
     * server answers, keeping the same entry selected.
     */
    private void _SetActive(int IsActive) {
        IdNameStatus item = (IdNameStatus) binding.spnIdName.getSelectedItem();
        if (item == null) return;
        // Saved before the request so the refresh can select the same row again. It is
        // non-negative here because an item is selected.
        int position = binding.spnIdName.getSelectedItemPosition();

        String jsonInput = "";
        try {
            JSONObject jsonObject = new JSONObject();
            // The body names the list and the entry, e.g. TYPE "CUSTOMER", id 12 and deactivate
            // give {"mode":"CUSTOMER","Id":12,"IsActive":0}.
            jsonObject.put("mode", TYPE);
            jsonObject.put("Id", item.Id);
            jsonObject.put("IsActive", IsActive);
            jsonInput = jsonObject.toString();
        } catch (Exception ex) {
            Toast.makeText(getContext(), ex.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }

        AlertDialog adProgress = new CustomProgressDialog().CreateWaitDialog(getContext(), "Updating record \nPlease wait ....").show();
        Request request = StaticMethods.HTTPRequestBuilderWithTokenWithInput(BaseAddress + "DeactivateAgentCustomerUser", LoginToken, jsonInput);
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
                uiHandler.post(() -> {
                    if (adProgress.isShowing()) adProgress.dismiss();
                    Toast.makeText(mActivity.getBaseContext(), responseString, Toast.LENGTH_SHORT).show();
                    // The refresh touches binding and getContext, so it runs only while the
                    // fragment is attached.
                    if (isAdded()) _GetAgentCustomerUserList(position);
                });
            }
        });
    }

    /**
     * SelectPosition is the row to select after reload: 0 on first load, or the edited row after
     * an update.
     */
    private void _GetAgentCustomerUserList(int SelectPosition) {
        AlertDialog adProgress = new CustomProgressDialog().CreateWaitDialog(getContext(), "Fetching data \nPlease wait ....").show();
        // The body is built by concatenation, e.g. TYPE "AGENT" gives {"mode":"AGENT"}. Unlike the
        // lists in ApproveUser, this list is requested with a body rather than a GET.
        Request request = StaticMethods.HTTPRequestBuilderWithTokenWithInput(
                BaseAddress + "GetAgentCustomerUserList", LoginToken, "{\"mode\":\"" + TYPE + "\"}");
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
                // On a non-200 reply the spinner keeps its old adapter and the server's text is
                // toasted.
                if (response.code() != 200) {
                    uiHandler.post(() -> {
                        if (adProgress.isShowing()) adProgress.dismiss();
                        Toast.makeText(mActivity.getBaseContext(), responseString, Toast.LENGTH_SHORT).show();
                    });
                    return;
                }
                Type type_alIdName = new TypeToken<ArrayList<IdNameStatus>>() {
                }.getType();
                ArrayList<IdNameStatus> alIdName = new Gson().fromJson(responseString, type_alIdName);
                uiHandler.post(() -> {
                    if (adProgress.isShowing()) adProgress.dismiss();
                    // The fragment may have been replaced while the list was on its way
                    if (!isAdded()) return;
                    binding.spnIdName.setAdapter(new laIdName(getContext(), R.layout.idname, alIdName));
                    // If the list has shrunk past the saved row, e.g. position 4 in a 3-entry
                    // list, no selection call is made and the spinner keeps its default first row.
                    if (SelectPosition < alIdName.size()) binding.spnIdName.setSelection(SelectPosition);
                });
            }
        });
    }

    /**
     * Same row drawing as the adapter in ApproveUser. IsActive is not drawn in the row; it only
     * appears in tvStatus.
     */
    private class laIdName extends ArrayAdapter<IdNameStatus> {
        private final Context mContext;
        private final int mResource;
        private final int mTextSize;

        public laIdName(@NonNull Context context, @LayoutRes int resource, @NonNull ArrayList<IdNameStatus> objects) {
            super(context, resource, objects);
            mContext = context;
            mResource = resource;
            SharedPreferences spDeviceSettings = context.getSharedPreferences(e_spString.DeviceSettings.toString(), Context.MODE_PRIVATE);
            mTextSize = spDeviceSettings.getInt(e_DeviceSettings.aNewGame_lvMarketCustomer_TextSize.toString(), 15);
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            View view = LayoutInflater.from(mContext).inflate(mResource, parent, false);
            TextView tvId = view.findViewById(R.id.tvId);
            TextView tvName = view.findViewById(R.id.tvName);

            IdNameStatus item = getItem(position);
            tvId.setText(String.valueOf(item.Id));
            tvName.setText(item.Name);
            tvName.setTextSize(mTextSize);
            return view;
        }

        @Override
        public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            return getView(position, convertView, parent);
        }
    }
}
