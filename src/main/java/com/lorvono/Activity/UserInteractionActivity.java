/*
 * Shows a table of game rows for a past day picked from a date spinner, fetched from the
 * user-activity web service. onPostCreate fills the spinner and wires the button to _ShowTable,
 * which posts the chosen date and the login token through OkHttp while a wait dialog is up. The
 * JSON reply is parsed into GameDataRow objects and handed to tblAdapter_GameData on the UI
 * thread. The network callback and the UI share alGameDataRow and uiHandler, so onPostCreate must
 * have run before any request goes out, or the handler is still unset.
 */
package com.lorvono.Activity;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvono.R;
import com.lorvono.Utils.CustomDate;
import com.lorvono.Utils.CustomProgressDialog;
import com.lorvono.Utils.GlobalStaticVariables;
import com.lorvono.Utils.StaticMethods;
import com.lorvono.Utils.e_DeviceSettings;
import com.lorvono.Utils.e_spString;
import com.lorvono.databinding.ActivityUserInteractionBinding;

import de.codecrafters.tableview.TableDataAdapter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UserInteractionActivity extends AppCompatActivity {
    private ActivityUserInteractionBinding binding;

    /**
     * Built once at construction from GlobalStaticVariables.Domain; each service method name is
     * appended to it.
     */
    private final String BaseAddress = GlobalStaticVariables.Domain + "/srvUserActivity.svc/";
    private String LoginToken;
    /**
     * One client per activity; a connect or read that stalls for more than 10 seconds fails and
     * lands in onFailure.
     */
    private final OkHttpClient OkHTTPObject = new OkHttpClient().newBuilder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(10L, TimeUnit.SECONDS)
            .build();
    /**
     * Bound to the main looper in onPostCreate so that OkHttp callbacks, which run on a worker
     * thread, can post dialog work to the UI thread.
     */
    private Handler uiHandler;
    /**
     * Replaced wholesale on each successful reply; written on the worker thread before the
     * UI-thread runnable that builds the table reads it.
     */
    private ArrayList<GameDataRow> alGameDataRow;

    /**
     * Gson fills these fields by matching JSON keys to field names, so renaming a field breaks
     * parsing of that key; of these fields the table reads only RowId and EntryUserName.
     */
    public class GameDataRow {
        public int RowId;
        public Boolean IsNew;
        public float Bet;
        public String GameTypeName;
        public String EntryUserName;
        public String EntryTime;
        public Boolean IsOTC;
        public String ChangeUserName;
        public String ChangeTime;
        public String CustomerName;
        public String MarketName;
        public String GameText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            binding = ActivityUserInteractionBinding.inflate(getLayoutInflater());
        } catch (Exception ex) {
            ex.getMessage();
        }

        View view = binding.getRoot();

        setContentView(view);

        SharedPreferences spLogin = getSharedPreferences(e_spString.Login.toString(), Context.MODE_PRIVATE);
        // Empty when no token was saved; it is sent unchanged with every table request.
        LoginToken = spLogin.getString(getString(R.string.sppm_LoginToken), "");
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        uiHandler = new Handler(Looper.getMainLooper());

        //region LOAD DATE SPINNER
        ArrayList<CustomDate> alDate = new CustomDate().getPastDateList(7, "dd-MM-yyyy, EEE");
        // Each item shows its Id and Name through the idname layout; the selected item's Id is
        // later sent as the GameDate value.
        laDate dateAdapter = new laDate(this, R.layout.idname, alDate);
        binding.spnDate.setAdapter(dateAdapter);
        //endregion

        //region SHOW TABLE BUTTON CLICK
        binding.btnShowTable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _ShowTable();
            }
        });
        //endregion
    }

    private void _ShowTable() {
        CustomProgressDialog customProgressDialog = new CustomProgressDialog();
        // Shown before the request is queued and dismissed on every exit path of the callback, so
        // the user sees it for the whole round trip.
        AlertDialog adProgress =
                customProgressDialog.CreateWaitDialog(this, "Loading Chart \nPlease wait ....").show();

        // The selected date's Id is placed between quotes as the GameDate string, giving a body of
        // the form { "GameDate" : "<Id>" }; this needs a selected item, which a spinner with items
        // always has.
        String inputJson = "{ \"GameDate\" : \"" + ((CustomDate) binding.spnDate.getSelectedItem()).Id + "\" }";

        // The service method name goes after BaseAddress, so the call targets
        // .../srvUserActivity.svc/GetFullGameDataTable.
        Request request = StaticMethods.HTTPRequestBuilderWithTokenWithInput(BaseAddress + "GetFullGameDataTable", LoginToken, inputJson);

        Callback CallbackObject = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (adProgress.isShowing()) adProgress.dismiss();
                // OkHttp calls back on a worker thread; the dialog must be built on the UI thread
                uiHandler.post(() -> {
                    AlertDialog.Builder builder = new AlertDialog.Builder(UserInteractionActivity.this);
                    builder.setMessage(e.getMessage())
                            .show();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // string() consumes the body, so it can be read only once; the same text is then
                // used both for an error message and for parsing.
                String responseString = response.body().string();

                if (adProgress.isShowing()) adProgress.dismiss();

                // An error reply shows its text and leaves the table as it is.
                if (response.code() != 200) {
                    uiHandler.post(() -> new AlertDialog.Builder(UserInteractionActivity.this).setMessage(responseString).show());
                    return;
                }

                try {
                    // TypeToken keeps the generic element type, so Gson builds GameDataRow objects
                    // instead of generic maps.
                    Type type_alGameDataRow = new TypeToken<ArrayList<GameDataRow>>() {
                    }.getType();
                    Gson gson = new Gson();
                    alGameDataRow = gson.fromJson(responseString, type_alGameDataRow);
                    // An empty body parses to null: no rows.
                    if (alGameDataRow == null) alGameDataRow = new ArrayList<>();
                } catch (Exception ex) {
                    // A reply that is not valid JSON for this shape shows the exception message
                    // and returns before the table is touched, so the previous rows stay on
                    // screen.
                    uiHandler.post(() -> {
                        if (adProgress.isShowing()) adProgress.dismiss();
                        AlertDialog.Builder builder = new AlertDialog.Builder(UserInteractionActivity.this);
                        builder.setMessage(ex.getMessage())
                                .show();
                    });
                    return;
                }

                // The table view may only be changed on the main thread; runOnUiThread does the
                // same job here that uiHandler.post does in the other paths.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tblAdapter_GameData tblAdapter_gameData =
                                new tblAdapter_GameData(UserInteractionActivity.this, alGameDataRow);
                        binding.tblGameData.setDataAdapter(tblAdapter_gameData);
                    }
                });
            }
        };

        // enqueue returns at once; the request runs on OkHttp's thread pool and reports back
        // through CallbackObject.
        OkHTTPObject.newCall(request).enqueue(CallbackObject);
    }

    //region DATE ADAPTER
    private class laDate extends ArrayAdapter<CustomDate> {
        /**
         * Inflation context for getView and getDropDownView.
         */
        private final Context mContext;
        private final int mResource;
        /**
         * Read once when the adapter is built, from the DeviceSettings preferences under the
         * market-customer text-size key, defaulting to 15; TextView.setTextSize(float) treats it
         * as scaled pixels.
         */
        private final int mTextSize;

        public laDate(@NonNull Context context, int resource, @NonNull ArrayList<CustomDate> objects) {
            super(context, resource, objects);
            mContext = context;
            mResource = resource;

            SharedPreferences spDeviceSettings = context.getSharedPreferences(e_spString.DeviceSettings.toString(), Context.MODE_PRIVATE);
            mTextSize = spDeviceSettings.getInt(e_DeviceSettings.aNewGame_lvMarketCustomer_TextSize.toString(), 15);
        }

        @SuppressLint("ViewHolder")
        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            // convertView is ignored and a fresh row is inflated on every call, which is why the
            // ViewHolder lint warning is suppressed.
            final View view = inflater.inflate(mResource, parent, false);

            TextView tvId = (TextView) view.findViewById(R.id.tvId);
            TextView tvName = (TextView) view.findViewById(R.id.tvName);

            CustomDate item = getItem(position);

            // The numeric Id is turned into text, since setText with an int would be taken as a
            // string resource id.
            tvId.setText(String.valueOf(item.Id));
            tvName.setText(item.Name);
            tvName.setTextSize(mTextSize);

            return view;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {

            LayoutInflater inflater = LayoutInflater.from(mContext);
            // The drop-down rows use the same layout, text and size as the closed spinner, so both
            // look alike.
            final View view = inflater.inflate(mResource, parent, false);

            TextView tvId = (TextView) view.findViewById(R.id.tvId);
            TextView tvName = (TextView) view.findViewById(R.id.tvName);

            CustomDate item = getItem(position);

            tvId.setText(String.valueOf(item.Id));
            tvName.setText(item.Name);
            tvName.setTextSize(mTextSize);

            return view;
        }
    }
    //endregion

    public class tblAdapter_GameData extends TableDataAdapter<GameDataRow> {
        public tblAdapter_GameData(Context context, ArrayList<GameDataRow> data) {
            super(context, data);
        }

        @Override
        public View getCellView(int rowIndex, int columnIndex, ViewGroup parentView) {
            // Row objects come from the list passed to the constructor, in the order the service
            // returned them.
            GameDataRow gameDataRow = getRowData(rowIndex);
            View renderedView = null;

            TextView tv = new TextView(UserInteractionActivity.this);

            // Column 0 shows the row id and column 1 shows the entry user's name.
            switch (columnIndex) {
                case 0:
                    tv.setText(String.valueOf(gameDataRow.RowId));
                    renderedView = tv;
                    break;
                case 1:
                    tv.setText(gameDataRow.EntryUserName);
                    renderedView = tv;
            }

            return renderedView;
        }
    }
}
