/*
 * Builds a summary screen: two server lists (markets and agents) fill spinners, a date spinner
 * offers past dates, and the preview button sends the chosen date, market and agent to the server.
 * The reply is a list of per-customer totals, which is turned into a text block, shown in a dialog
 * and copied to the clipboard. OkHttp callbacks run off the main thread, so every view, list and
 * Toast change is posted through uiHandler. onCreate must run before onPostCreate, because the
 * adapters and requests started there use the binding and handler it sets up.
 */
package com.lorvono.Activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvono.R;
import com.lorvono.Utils.CustomDate;
import com.lorvono.Utils.GlobalStaticVariables;
import com.lorvono.Utils.StaticMethods;
import com.lorvono.Utils.e_DeviceSettings;
import com.lorvono.Utils.e_spString;
import com.lorvono.databinding.ActivityHisabBinding;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity owns the shared lists, their spinner adapters and one HTTP client that every
 * request here goes through.
 */
public class HisabActivity extends AppCompatActivity{

    /**
     * One spinner row: the numeric id goes into the request JSON and the name is what the user
     * sees.
     */
    public class IdName{
        public int Id;
        public String Name;
    }

    /**
     * Gson fills this from each element of the GetOneTimeHisab reply, matching JSON keys to these
     * field names. A key missing from the reply keeps the default set below.
     */
    public class CustomerForHisab{
        public int CustomerId;
        public String CustomerName;
        public float Vyapar;
        public float Single;
        public float Pana;
        public float Jodi;

        /**
         * With these defaults, an element that lacks Single, Pana or Jodi reads as 0.0 rather than
         * -1. The per-customer branch of the preview hides a field only when it is -1.
         */
        public CustomerForHisab(){
            CustomerId = -1;
            CustomerName = "";
            Vyapar = 0.0f;
            Single = 0.0f;
            Pana = 0.0f;
            Jodi = 0.0f;
        }
    }

    //region Private Variables
    private ActivityHisabBinding binding;

    private Handler uiHandler;
    private Context ActivityContext;

    /**
     * Read from SharedPreferences in onCreate. If no token was stored it stays empty, and the
     * preview and agent requests still send it.
     */
    private String LoginToken = "";

    private final String BaseAddress = GlobalStaticVariables.Domain + "/srvHisab.svc/";
    /**
     * Connect and read each time out after 3 seconds, and the request then ends in onFailure,
     * which shows a Toast.
     */
    private final OkHttpClient OkHTTPObject = new OkHttpClient.Builder()
            .connectTimeout(3, TimeUnit.SECONDS)
            .readTimeout(3, TimeUnit.SECONDS)
            .build();

    /**
     * The same list instance is held by laMarket, so it is refilled in place rather than replaced.
     */
    private final ArrayList<IdName> alMarket = new ArrayList<>();
    private laIdName laMarket;

    private final ArrayList<IdName> alAgent = new ArrayList<>();
    private laIdName laAgent;
    // The body of the latest agent request. Only its reply fills the agent spinner.
    private String AgentInputJson = "";

    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view binding is created before anything else, because the click listener below and
        // every later method read views through it.
        super.onCreate(savedInstanceState);
        binding = ActivityHisabBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SharedPreferences spLogin;
        spLogin = getSharedPreferences(e_spString.Login.toString(), MODE_PRIVATE);
        LoginToken = spLogin.getString(getString(R.string.sppm_LoginToken), "");

        ActivityContext = this;

        // Bound to the main looper, so that code posted from the OkHttp callback threads can touch
        // views.
        uiHandler = new Handler(Looper.getMainLooper());

        binding.btnPreviewHisab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _btnPreviewHisab();
            }
        });
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Adapters and the first requests are set up here, after onCreate has set binding,
        // uiHandler and LoginToken.
        super.onPostCreate(savedInstanceState);

        // The adapters wrap the shared alMarket and alAgent lists. The network callbacks refill
        // them on the main thread, followed by notifyDataSetChanged.
        laMarket = new laIdName(this, R.layout.idname, alMarket);
        laAgent = new laIdName(this, R.layout.idname, alAgent);

        binding.spnMarket.setAdapter(laMarket);
        binding.spnAgent.setAdapter(laAgent);

        // The two requests run in parallel, and their replies can arrive in either order. The
        // agent list starts in "AGENT" mode.
        _GetMarket();
        _GetAgent("{\"mode\":\"AGENT\"}");

        //region set date spinner
        ArrayList<CustomDate> alDate =  new CustomDate().getPastDateList_ExcludeSunday(7);
        // This preference value is read and discarded. The text size that is actually used is read
        // again inside each adapter's constructor.
        SharedPreferences spDeviceSettings = getSharedPreferences(e_spString.DeviceSettings.toString(), MODE_PRIVATE);
        spDeviceSettings.getInt(e_DeviceSettings.aNewGame_lvMarketCustomer_TextSize.toString(), 15);
        laDate laDate = new laDate(this, R.layout.idname, alDate);
        binding.spnDate.setAdapter(laDate);
        //endregion
    }

    /**
     * Sends date, market and agent ids as JSON to GetOneTimeHisab, then builds the message text
     * from the reply.
     */
    private void _btnPreviewHisab() {
        // Until the market and agent lists have loaded, the spinners have no selection.
        if (binding.spnMarket.getSelectedItem() == null || binding.spnAgent.getSelectedItem() == null) {
            Toast.makeText(ActivityContext, "Unable to make input json", Toast.LENGTH_SHORT).show();
            return;
        }
        // If building the JSON throws, inputJson stays empty and the request is still sent with
        // that empty body.
        String inputJson = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("GameDate",((CustomDate) binding.spnDate.getSelectedItem()).Id);
            jsonObject.put("MarketId",((IdName) binding.spnMarket.getSelectedItem()).Id);
            jsonObject.put("AgentId",((IdName) binding.spnAgent.getSelectedItem()).Id);
            inputJson = jsonObject.toString();
        } catch (JSONException e){
            Toast.makeText(ActivityContext, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        Request request = StaticMethods.HTTPRequestBuilderWithTokenWithInput(BaseAddress + "GetOneTimeHisab",LoginToken,inputJson);
        OkHTTPObject.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                uiHandler.post(() -> Toast.makeText(ActivityContext,"Error : "  + e.getMessage(), Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is kept as a string for both the error
                // Toast and the Gson parse.
                String responseString = response.body().string();
                if( response.code() != 200){
                    uiHandler.post(()-> Toast.makeText(ActivityContext, "Error : " + responseString, Toast.LENGTH_SHORT).show());
                    return;
                }
                Gson gson = new Gson();
                // A TypeToken is needed because a plain class literal cannot carry the ArrayList
                // element type through erasure.
                Type type_CustomerForHisab = new TypeToken<ArrayList<CustomerForHisab>>() {}.getType();
                ArrayList<CustomerForHisab> alCustomerForHisab = gson.fromJson(responseString,type_CustomerForHisab);
                String message = "";
                message = ((CustomDate)binding.spnDate.getSelectedItem()).Name + "\n";
                message = message + ((IdName)binding.spnMarket.getSelectedItem()).Name + "\n";
                // With more than one row, only totals are shown, under the agent's name. Example:
                // rows with Vyapar 100 and 50 give "Vyapar : 150.0". With zero or one row, each
                // row is listed by customer name, so an empty reply leaves only the date and
                // market lines.
                if(alCustomerForHisab.size() > 1){
                    float vyapar = 0.0f;
                    float sing = 0.0f;
                    float pana = 0.0f;
                    float jodi = 0.0f;
                    int selectedMarketId = ((IdName)binding.spnMarket.getSelectedItem()).Id;
                    // Looks only at the second decimal digit of the market id. For example, id 215
                    // gives "215", whose charAt(1) is '1', so this is true; id 205 gives false.
                    Boolean IsMarketClose = String.valueOf(selectedMarketId).charAt(1) == '1';
                    for (int p = 0; p < alCustomerForHisab.size(); p++){
                        CustomerForHisab c1 = alCustomerForHisab.get(p);
                        vyapar = vyapar + c1.Vyapar;
                        sing = sing + c1.Single;
                        pana = pana + c1.Pana;
                        // Jodi is summed and printed only when that digit is '1'. Vyapar, Single
                        // and Pana are always summed.
                        if(IsMarketClose){
                            jodi = jodi + c1.Jodi;
                        }
                    }
                    message = message + ((IdName)binding.spnAgent.getSelectedItem()).Name + "\n";
                    message = message + "Vyapar : " + vyapar + "\n";
                    message = message + "Single : " + sing + "\n";
                    message = message + "Pana : " + pana + "\n";
                    if(IsMarketClose){
                        message = message + "Jodi : " + jodi + "\n";
                    }
                } else {
                    for (int i = 0; i < alCustomerForHisab.size(); i++){
                        CustomerForHisab c = alCustomerForHisab.get(i);
                        message = message + c.CustomerName + "\n";
                        message = message + "Vyapar : " + c.Vyapar + "\n";
                        // In this branch, a field equal to -1 is left out of the text. For
                        // example, a row with Single = -1 prints no Single line.
                        if(c.Single != -1){
                            message = message + "Single : " + c.Single + "\n";
                        }
                        if(c.Pana != -1){
                            message = message + "Pana : " + c.Pana + "\n";
                        }
                        if(c.Jodi != -1){
                            message = message + "Jodi : " + c.Jodi + "\n";
                        }

                    }
                }
                // The lambda needs an effectively final copy, because message is reassigned above.
                String finalMessage = message;
                uiHandler.post(() -> {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(ActivityContext);
                    builder1.setMessage(finalMessage);
                    builder1.setCancelable(true);
                    builder1.show();
                });

                // The clipboard gets the same text as the dialog. The "copied" Toast appears only
                // after setPrimaryClip returns.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Hisab", message);
                if (clipboard == null || clip == null) return;
                clipboard.setPrimaryClip(clip);
                uiHandler.post(() -> Toast.makeText(ActivityContext, "Hisab copied",  Toast.LENGTH_SHORT).show());
            }
        });
    }

    /**
     * Public and taking a View, in the shape of a click handler. The button's label becomes the
     * mode value, so a button labelled AGENT sends {"mode":"AGENT"}.
     */
    public void btnAgentCustomerClick(View view){
        Button b = (Button)view;
        _GetAgent("{\"mode\":\"" + b.getText().toString() + "\"}");
    }

    @SuppressLint("NotifyDataSetChanged")
    private void _GetMarket() {
        // The market list is fetched with a plain GET, with neither the login token nor a body.
        Request request = StaticMethods.HTTPRequestBuilder_NoHeaderNoInputGet(BaseAddress + "GetMarketList");
        OkHTTPObject.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                uiHandler.post(() -> Toast.makeText(ActivityContext,e.getMessage(), Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String responseString = response.body().string();
                if( response.code() != 200){
                    uiHandler.post(()-> Toast.makeText(ActivityContext, responseString, Toast.LENGTH_SHORT).show());
                    return;
                }

                // The reply is built in a separate list, so alMarket is touched only on the main
                // thread.
                ArrayList<IdName> alMarketReply = new ArrayList<>();
                try{
                    JSONArray jsonArray = new JSONArray(responseString);
                    for(int i = 0;i < jsonArray.length(); i++){
                        IdName item = new IdName();
                        item.Id = jsonArray.getJSONObject(i).getInt("MarketId");
                        item.Name = jsonArray.getJSONObject(i).getString("MarketName");
                        alMarketReply.add(item);

                        // Sorting runs after each add. When the loop ends, the list is ordered by
                        // ascending MarketId, for example ids 30, 10, 20 end up as 10, 20, 30.
                        Collections.sort(alMarketReply, new Comparator<IdName>() {
                            @Override
                            public int compare(IdName lhs, IdName rhs) {
                                return Integer.compare(lhs.Id, rhs.Id);
                            }
                        });
                    }
                } catch (Exception e) {
                    uiHandler.post(() -> Toast.makeText(ActivityContext, e.getMessage(), Toast.LENGTH_SHORT).show());
                }

                // Posted whether or not parsing succeeded. After a parse error the spinner
                // refreshes with whatever the list holds at that point.
                // The list is refilled in place because the adapter holds this same list object. A
                // new list would leave the spinner showing the old data.
                uiHandler.post(() -> {
                    try{
                        alMarket.clear();
                        alMarket.addAll(alMarketReply);
                        laMarket.notifyDataSetChanged();
                    }catch (Exception e){
                        Toast.makeText(ActivityContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Posts the mode JSON to GetAgentList and refills alAgent. A reply is applied only if it
     * belongs to the latest call.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void _GetAgent(String inputJson) {
        // Recorded before sending, so a reply can compare its own request body with the most
        // recent one.
        AgentInputJson = inputJson;
        Request request = StaticMethods.HTTPRequestBuilderWithTokenWithInput(BaseAddress + "GetAgentList", LoginToken, inputJson);
        OkHTTPObject.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                uiHandler.post(() -> Toast.makeText(ActivityContext,e.getMessage(), Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String responseString = response.body().string();
                if( response.code() != 200){
                    uiHandler.post(()-> Toast.makeText(ActivityContext, responseString, Toast.LENGTH_SHORT).show());
                    return;
                }

                ArrayList<IdName> alAgentReply = new ArrayList<>();
                try{
                    JSONArray jsonArray = new JSONArray(responseString);
                    // Holds the entry named "CUTTING", which is kept out of the sort. If the reply
                    // contains several, each one overwrites the last, so only the final one is
                    // kept.
                    IdName CuttingItem = null;
                    for(int i = 0;i < jsonArray.length(); i++){
                        IdName item = new IdName();
                        item.Id = jsonArray.getJSONObject(i).getInt("Id");
                        item.Name = jsonArray.getJSONObject(i).getString("Name");
                        if(item.Name.equals("CUTTING")){
                            CuttingItem = item;
                        } else {
                            alAgentReply.add(item);
                        }

                    }
                    // The sort uses String.compareTo, which is case-sensitive, so uppercase names
                    // come before lowercase ones. For example, "Beta", "CUTTING", "Alpha" becomes
                    // "Alpha", "Beta", followed by "CUTTING" at the end.
                    Collections.sort(alAgentReply, new Comparator<IdName>() {
                        @Override
                        public int compare(IdName lhs, IdName rhs) {
                            return lhs.Name.compareTo(rhs.Name);
                        }
                    });
                    if(CuttingItem != null){
                        alAgentReply.add(CuttingItem);
                    }
                } catch (Exception e) {
                    uiHandler.post(() -> Toast.makeText(ActivityContext, e.getMessage(), Toast.LENGTH_SHORT).show());
                }

                uiHandler.post(() -> {
                    // Runs on the main thread, so it reads the latest AgentInputJson. Example:
                    // with AGENT requested and then CUSTOMER, a late AGENT reply fails this check
                    // and is dropped. Two calls with the same mode both pass.
                    if (!inputJson.equals(AgentInputJson)) return;
                    alAgent.clear();
                    alAgent.addAll(alAgentReply);
                    laAgent.notifyDataSetChanged();
                });
            }
        });
    }

    /**
     * Spinner adapter for IdName rows. The text size comes from device settings, 15 when unset.
     */
    private class laIdName extends ArrayAdapter<IdName> {
        private final Context mContext;
        private final int mResource;
        private final int mTextSize;

        public laIdName(Context context, int resource, ArrayList<IdName> objects) {
            super(context, resource, objects);
            mContext = context;
            mResource = resource;
            // This calls the enclosing activity's getSharedPreferences, not the context passed in,
            // so it reads the same DeviceSettings file.
            SharedPreferences spDeviceSettings = getSharedPreferences(e_spString.DeviceSettings.toString(), MODE_PRIVATE);
            mTextSize = spDeviceSettings.getInt(e_DeviceSettings.aNewGame_lvMarketCustomer_TextSize.toString(), 15);
        }
        /**
         * A new row is inflated on every call and convertView is ignored. The collapsed view and
         * the drop-down row show the same id, name and text size.
         */
        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            final LayoutInflater inflater = LayoutInflater.from(mContext);
            View view = inflater.inflate(mResource, parent, false);

            TextView tvId = view.findViewById(R.id.tvId);
            TextView tvName = view.findViewById(R.id.tvName);

            IdName item = getItem(position);

            tvId.setText( String.valueOf(item.Id) );
            tvName.setText(item.Name);
            tvName.setTextSize(mTextSize);

            return view;
        }

        /**
         * Builds the same row as getView, so the drop-down list matches the selected item.
         */
        @Override
        public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
            final LayoutInflater inflater = LayoutInflater.from(mContext);
            View view = inflater.inflate(mResource, parent, false);

            TextView tvId = view.findViewById(R.id.tvId);
            TextView tvName = view.findViewById(R.id.tvName);

            IdName item = getItem(position);

            tvId.setText( String.valueOf(item.Id) );
            tvName.setText(item.Name);
            tvName.setTextSize(mTextSize);

            return view;
        }

    }

    /**
     * Same row layout and text-size rule as laIdName, applied to CustomDate items. Their Id goes
     * into the GameDate field of the preview request.
     */
    private class laDate extends ArrayAdapter<CustomDate> {
        private final Context mContext;
        private final int mResource;
        private final int mTextSize;

        public laDate(Context context, int resource, ArrayList<CustomDate> objects) {
            super(context, resource, objects);
            mContext = context;
            mResource = resource;

            // The preferences come from the context passed in, which is the activity itself in
            // onPostCreate.
            SharedPreferences spDeviceSettings = context.getSharedPreferences(e_spString.DeviceSettings.toString(), MODE_PRIVATE);
            mTextSize = spDeviceSettings.getInt(e_DeviceSettings.aNewGame_lvMarketCustomer_TextSize.toString(), 15);
        }
        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            final LayoutInflater inflater = LayoutInflater.from(mContext);
            View view = inflater.inflate(mResource, parent, false);

            TextView tvId = view.findViewById(R.id.tvId);
            TextView tvName = view.findViewById(R.id.tvName);

            CustomDate item = getItem(position);

            tvId.setText( String.valueOf(item.Id) );
            tvName.setText(item.Name);
            tvName.setTextSize(mTextSize);

            return view;
        }

        @Override
        public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
            final LayoutInflater inflater = LayoutInflater.from(mContext);
            View view = inflater.inflate(mResource, parent, false);

            TextView tvId = view.findViewById(R.id.tvId);
            TextView tvName = view.findViewById(R.id.tvName);

            CustomDate item = getItem(position);

            tvId.setText( String.valueOf(item.Id) );
            tvName.setText(item.Name);
            tvName.setTextSize(mTextSize);

            return view;
        }

    }
}
