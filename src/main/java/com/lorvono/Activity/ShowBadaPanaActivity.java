/*
 * Loads market and agent lists from the chart service into two spinners. On each Refresh press it
 * posts the selected market and agent ids and lays out the returned Single, SP, DP, TP and Jodi
 * lists as a grid of pana text, bet and cutting cells, with a formatted Vyapar total. onCreate
 * reads the login token, grid sizing settings and creates the main-thread handler; onPostCreate
 * attaches the adapters, starts both list fetches and wires the button. Network work runs on
 * OkHttp's background threads, and every callback shown hands its results to uiHandler, so lists,
 * adapters and views are changed on the main thread.
 */
package com.lorvono.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvono.R;
import com.lorvono.Utils.CustomProgressDialog;
import com.lorvono.Utils.GlobalStaticVariables;
import com.lorvono.Utils.StaticMethods;
import com.lorvono.Utils.e_DeviceSettings;
import com.lorvono.Utils.e_spString;
import com.lorvono.databinding.ActivityShowBadaPanaBinding;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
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

public class ShowBadaPanaActivity extends AppCompatActivity {
    /**
     * Service root; each endpoint name used below is appended to it.
     */
    private final String BaseAddress = GlobalStaticVariables.Domain + "/srvChart.svc/";
    private ActivityShowBadaPanaBinding binding;
    private String LoginToken = "";
    /**
     * One client shared by all requests; with five-second connect and read timeouts, a server that
     * stalls surfaces through onFailure instead of leaving a call pending.
     */
    private final OkHttpClient OkHTTPObject = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.SECONDS).build();
    /**
     * The two widths are assigned straight to GridLayout cell widths, so they are raw pixels; the
     * text size goes to setTextSize, so it is in sp.
     */
    private int ChartPanaText_width, ChartPanaAmount_width, ChartItem_TextSize;
    /**
     * Created in onCreate, before onPostCreate starts any request whose callback posts to it.
     */
    private Handler uiHandler;
    public laIdName laMarket, laAgent;
    /**
     * These two lists back the spinner adapters, so the fetch callbacks change them in place with
     * clear and addAll; assigning a new list would leave the adapter showing the old one.
     */
    public ArrayList<IdName> alMarket = new ArrayList<>();
    public ArrayList<IdName> alAgent = new ArrayList<>();
    /**
     * The five result lists are cleared on each refresh and replaced by the lists Gson builds;
     * they only feed the grid and are bound to no adapter.
     */
    public ArrayList<Pana> alSingle = new ArrayList<>();
    public ArrayList<Pana> alSP = new ArrayList<>();
    public ArrayList<Pana> alDP = new ArrayList<>();
    public ArrayList<Pana> alTP = new ArrayList<>();
    public ArrayList<Pana> alJodi = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView and before any later method touches its
        // views.
        binding = ActivityShowBadaPanaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SharedPreferences spLogin = getSharedPreferences(e_spString.Login.toString(), Context.MODE_PRIVATE);
        LoginToken = spLogin.getString(getString(R.string.sppm_LoginToken), "");

        SharedPreferences spDeviceSettings = getSharedPreferences(e_spString.DeviceSettings.toString(), Context.MODE_PRIVATE);
        // Defaults of 50, 80 and 12 apply until device settings hold stored values.
        ChartPanaText_width = spDeviceSettings.getInt(e_DeviceSettings.aChart_PanaText_Width.toString(), 50);
        ChartPanaAmount_width = spDeviceSettings.getInt(e_DeviceSettings.aChart_PanaAmount_Width.toString(), 80);
        ChartItem_TextSize = spDeviceSettings.getInt(e_DeviceSettings.aChartItem_TextSize.toString(), 12);

        uiHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Runs after onCreate, so the binding, settings and uiHandler are ready before requests
        // start.
        super.onPostCreate(savedInstanceState);

        // --------------------------------------------- Start spnMarket Add Adapter & Binding All Market Data to laIdName Adapter Object & Bind with spinner binding.spnMarket
        laMarket = new laIdName(this, R.layout.idname, alMarket);
        // The adapter wraps alMarket while it is still empty; the spinner shows nothing until
        // _GetMarket posts its list.
        binding.spnMarket.setAdapter(laMarket);
        // --------------------------------------------- End spnMarket Add Adapter & Binding All Market Data to laIdName Adapter Object & Bind with spinner binding.spnMarket

        // --------------------------------------------- Start spnAgent Add Adapter & Binding All Agent Data to laIdName Adapter Object & Bind with spinner binding.spnAgent
        laAgent = new laIdName(this, R.layout.idname, alAgent);
        binding.spnAgent.setAdapter(laAgent);
        // --------------------------------------------- End spnAgent Add Adapter & Binding All Agent Data to laIdName Adapter Object & Bind with spinner binding.spnAgent

        _GetMarket();
        // The two fetches run at the same time and may finish in either order; each fills only its
        // own spinner.
        _GetAgent();

        binding.btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View button) {
                // Clearing the lists, resetting the message and removing the cells first means a
                // rejected or failed refresh leaves an empty grid and that message instead of the
                // previous result.
                alSingle.clear();
                alSP.clear();
                alDP.clear();
                alTP.clear();
                alJodi.clear();
                binding.tvVyapar.setText("Unable to fetch data, try again");
                // Required because each successful response adds new cells; without this they
                // would stack onto the old ones at the same grid positions.
                binding.glPana.removeAllViews();
                // Until the market and agent lists have loaded, the spinners have no selection.
                if (binding.spnMarket.getSelectedItem() == null || binding.spnAgent.getSelectedItem() == null) {
                    Toast.makeText(ShowBadaPanaActivity.this, "Unable to make input json", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog is dismissed on each callback path: network failure, successful
                // layout and the exception handler.
                AlertDialog adProgress = new CustomProgressDialog().CreateWaitDialog(ShowBadaPanaActivity.this, "Loading Bada Pana \nPlease wait ....").show();
                JSONObject jsonObjectInput = new JSONObject();
                String jsonInput = "";
                // Both spinners have a selection here, checked above.
                int MarketId = ((IdName) binding.spnMarket.getSelectedItem()).Id;
                int AgentId = ((IdName) binding.spnAgent.getSelectedItem()).Id;
                try {
                    // DDate goes as an empty string; with market 3 and agent 7 the body is
                    // {"DDate":"","MarketId":3,"AgentId":7}.
                    jsonObjectInput.put("DDate", "");
                    jsonObjectInput.put("MarketId", MarketId);
                    jsonObjectInput.put("AgentId", AgentId);
                    jsonInput = jsonObjectInput.toString();

                } catch (JSONException jsonException) {
                    // If a put fails, jsonInput keeps its empty starting value and the request
                    // below is still built with it.
                    Toast.makeText(ShowBadaPanaActivity.this, jsonException.getMessage(), Toast.LENGTH_SHORT).show();
                }

                Request request = StaticMethods.HTTPRequestBuilder_NoHeader(BaseAddress + "GetBadaPanaList", jsonInput);
                OkHTTPObject.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        // OkHttp calls back on a background thread, so the dialog and toast are
                        // handled through the main-thread handler.
                        uiHandler.post(() -> {
                            if (adProgress.isShowing())
                                adProgress.dismiss();

                            Toast.makeText(ShowBadaPanaActivity.this, "Unable to load bada pana", Toast.LENGTH_SHORT).show();
                        });
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                        // The body is read here on the background thread because string() blocks
                        // on the network; it consumes the body, so it can be read only once.
                        String responseString = response.body().string();
                        uiHandler.post(() -> {
                            try {
                                // Malformed JSON, a missing key or a non-numeric Vyapar throws
                                // here and is handled by the catch below.
                                JSONObject responseObject = new JSONObject(responseString);
                                // The anonymous TypeToken subclass keeps the generic type, so Gson
                                // builds ArrayList<Pana> and not a list of maps.
                                Type type_alPana = new TypeToken<ArrayList<Pana>>() {
                                }.getType();
                                Gson gson = new Gson();
                                // getString returns the nested array's JSON text, which Gson
                                // parses again, filling PanaText, Bet and Cutting by field name.
                                alSingle = gson.fromJson(responseObject.getString("Single"), type_alPana);
                                alSP = gson.fromJson(responseObject.getString("SP"), type_alPana);
                                alDP = gson.fromJson(responseObject.getString("DP"), type_alPana);
                                alTP = gson.fromJson(responseObject.getString("TP"), type_alPana);
                                alJodi = gson.fromJson(responseObject.getString("Jodi"), type_alPana);
                                float Vyapar = Float.parseFloat(responseObject.getString("Vyapar"));

                                // The total is drawn 1.2 times the cell size: a size of 12 gives
                                // Math.round(14.4) = 14.
                                binding.tvVyapar.setTextSize(Math.round(ChartItem_TextSize * 1.2));
                                // DecimalFormat uses the last grouping interval in the pattern, so
                                // digits group by three with no decimals; 1234567.6 formats as
                                // "1,234,568".
                                DecimalFormat formatter = new DecimalFormat("##,##,##0");
                                String strVyapar = formatter.format(Vyapar);
                                // Each group takes three columns (text, bet, cutting): Single 0-2,
                                // SP 3-5, DP 6-8, TP 9-11, Jodi 12-14. The row is the index within
                                // its own list, so the groups sit side by side and a longer list
                                // runs below the shorter ones.
                                int col = 0;
                                TextView tvPanaText_Single, tvBet_Single, tvCutting_Single;
                                Pana panaItem_Single;
                                for (int row = 0; row < alSingle.size(); row++) {
                                    col = 0;
                                    panaItem_Single = new Pana();
                                    panaItem_Single = alSingle.get(row);

                                    tvPanaText_Single = _Formatted_TextView("PANATEXT", panaItem_Single.PanaText, row, col);
                                    // Math.round on a float gives an int, so a Bet of 249.6 shows
                                    // as 250.
                                    tvBet_Single = _Formatted_TextView("BET", String.valueOf(Math.round(panaItem_Single.Bet)), row, col + 1);

                                    binding.glPana.addView(tvPanaText_Single);
                                    binding.glPana.addView(tvBet_Single);

                                    // A cutting cell is added only for a negative value, for
                                    // example -120.4 shown as -120; otherwise that column stays
                                    // empty on this row.
                                    if (panaItem_Single.Cutting < 0) {
                                        tvCutting_Single = _Formatted_TextView("CUTTING", String.valueOf(Math.round(panaItem_Single.Cutting)), row, col + 2);
                                        binding.glPana.addView(tvCutting_Single);
                                    }

                                }

                                TextView tvPanaText_SP, tvBet_SP, tvCutting_SP;
                                Pana panaItem_SP;

                                for (int row = 0; row < alSP.size(); row++) {
                                    // SP starts at column 3, just after Single's three columns.
                                    col = 3;
                                    panaItem_SP = new Pana();
                                    panaItem_SP = alSP.get(row);

                                    tvPanaText_SP = _Formatted_TextView("PANATEXT", panaItem_SP.PanaText, row, col);

                                    tvBet_SP = _Formatted_TextView("BET", String.valueOf(Math.round(panaItem_SP.Bet)), row, col + 1);
                                    binding.glPana.addView(tvPanaText_SP);
                                    binding.glPana.addView(tvBet_SP);

                                    if (panaItem_SP.Cutting < 0) {
                                        tvCutting_SP = _Formatted_TextView("CUTTING", String.valueOf(Math.round(panaItem_SP.Cutting)), row, col + 2);
                                        binding.glPana.addView(tvCutting_SP);
                                    }

                                }

                                TextView tvPanaText_DP, tvBet_DP, tvCutting_DP;
                                Pana panaItem_DP;
                                for (int row = 0; row < alDP.size(); row++) {
                                    // DP starts at column 6.
                                    col = 6;
                                    panaItem_DP = new Pana();
                                    panaItem_DP = alDP.get(row);

                                    tvPanaText_DP = _Formatted_TextView("PANATEXT", panaItem_DP.PanaText, row, col);
                                    tvBet_DP = _Formatted_TextView("BET", String.valueOf(Math.round(panaItem_DP.Bet)), row, col + 1);
                                    binding.glPana.addView(tvPanaText_DP);
                                    binding.glPana.addView(tvBet_DP);

                                    if (panaItem_DP.Cutting < 0) {
                                        tvCutting_DP = _Formatted_TextView("CUTTING", String.valueOf(Math.round(panaItem_DP.Cutting)), row, col + 2);
                                        binding.glPana.addView(tvCutting_DP);
                                    }
                                }

                                TextView tvPanaText_TP, tvBet_TP, tvCutting_TP;
                                Pana panaItem_TP;
                                for (int row = 0; row < alTP.size(); row++) {
                                    // TP starts at column 9.
                                    col = 9;
                                    panaItem_TP = new Pana();
                                    panaItem_TP = alTP.get(row);

                                    tvPanaText_TP = _Formatted_TextView("PANATEXT", panaItem_TP.PanaText, row, col);
                                    tvBet_TP = _Formatted_TextView("BET", String.valueOf(Math.round(panaItem_TP.Bet)), row, col + 1);
                                    binding.glPana.addView(tvPanaText_TP);
                                    binding.glPana.addView(tvBet_TP);

                                    if (panaItem_TP.Cutting < 0) {
                                        tvCutting_TP = _Formatted_TextView("CUTTING", String.valueOf(Math.round(panaItem_TP.Cutting)), row, col + 2);
                                        binding.glPana.addView(tvCutting_TP);
                                    }
                                }


                                TextView tvPanaText_Jodi, tvBet_Jodi, tvCutting_Jodi;
                                Pana panaItem_Jodi;
                                for (int row = 0; row < alJodi.size(); row++) {
                                    // Jodi starts at column 12, the last group.
                                    col = 12;
                                    panaItem_Jodi = new Pana();
                                    panaItem_Jodi = alJodi.get(row);

                                    tvPanaText_Jodi = _Formatted_TextView("PANATEXT", panaItem_Jodi.PanaText, row, col);
                                    tvBet_Jodi = _Formatted_TextView("BET", String.valueOf(Math.round(panaItem_Jodi.Bet)), row, col + 1);
                                    binding.glPana.addView(tvPanaText_Jodi);
                                    binding.glPana.addView(tvBet_Jodi);

                                    if (panaItem_Jodi.Cutting < 0) {
                                        tvCutting_Jodi = _Formatted_TextView("CUTTING", String.valueOf(Math.round(panaItem_Jodi.Cutting)), row, col + 2);
                                        binding.glPana.addView(tvCutting_Jodi);
                                    }
                                }

                                // The total text is set only after all five groups are laid out,
                                // so the reset message stays visible if anything earlier throws.
                                binding.tvVyapar.setText("VYAPAR == " + strVyapar);

                                if (adProgress.isShowing())
                                    adProgress.dismiss();
                            } catch (Exception e) {
                                // Catches parse and layout errors alike; cells added before the
                                // failure stay in the grid.
                                if (adProgress.isShowing())
                                    adProgress.dismiss();
                                binding.tvVyapar.setText("FAIL Point 1\n" + e.getMessage());
                                Toast.makeText(ShowBadaPanaActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Builds one grid cell at (row, col). The key picks width, margin, alignment and prefix. An
     * unmatched key keeps the default wrap-content layout params and the plain text.
     */
    private TextView _Formatted_TextView(String PanaOrBet, String DisplayText, int row, int col) {
        TextView tv = new TextView(ShowBadaPanaActivity.this);
        tv.setText(DisplayText);
        GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
        lp.height = GridLayout.LayoutParams.WRAP_CONTENT;
        // A weight of 1 on every row and column spec spreads spare grid space evenly among them.
        lp.rowSpec = GridLayout.spec(row, 1, 1f);
        lp.columnSpec = GridLayout.spec(col, 1, 1f);

        tv.setTextSize(ChartItem_TextSize);

        switch (PanaOrBet) {
            case "PANATEXT":
                lp.width = ChartPanaText_width;
                lp.setMarginStart(5);
                tv.setGravity(Gravity.CENTER);
                tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                break;
            case "CUTTING":
                // Amount cells are five quarters of the amount width in integer math: 80 gives 100
                // pixels, 81 gives 101.
                lp.width = ChartPanaAmount_width * 5 / 4;
                lp.setMarginEnd(5);
                tv.setGravity(Gravity.CENTER);
                tv.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
                // A value of "-120" becomes " ✂ -120".
                tv.setText(" ✂ " + tv.getText().toString());
                break;
            case "BET":
                lp.width = ChartPanaAmount_width * 5 / 4;
                tv.setGravity(Gravity.CENTER);
                tv.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
                // A value of "250" becomes " ₹ 250 ".
                tv.setText(" ₹ " + tv.getText().toString() + " ");
                break;
        }

        tv.setLayoutParams(lp);
        return tv;
    }

    /**
     * Fetches the market list. A non-200 reply shows its body as a toast and leaves alMarket
     * unchanged; a network failure shows the exception message.
     */
    private void _GetMarket() {
        Request request = StaticMethods.HTTPRequestBuilder_NoHeaderNoInputGet(BaseAddress + "GetMarket");

        OkHTTPObject.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                uiHandler.post(() -> {
                    Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // Read before checking the code so an error reply's body can be shown in the
                // toast.
                String responseString = response.body().string();
                if (response.code() != 200/*Success - OK*/) {
                    uiHandler.post(() -> Toast.makeText(getBaseContext(), responseString, Toast.LENGTH_SHORT).show());
                    return;
                }

                // Built locally on the background thread; only the posted block below touches
                // alMarket.
                ArrayList<IdName> alMarketReply = new ArrayList<>();
                try {
                    JSONArray jsonArray = new JSONArray(responseString);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        IdName item = new IdName();
                        // Each element needs an integer Id and a string Name; a missing key
                        // throws, stops the loop and keeps only the items already added.
                        item.Id = jsonArray.getJSONObject(i).getInt("Id");
                        item.Name = jsonArray.getJSONObject(i).getString("Name");
                        alMarketReply.add(item);
                    }

                } catch (Exception e) {
                    uiHandler.post(() -> {
                        Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    });
                }

                // This is posted even after a parse error, so any markets added before the failure
                // still appear. The list is replaced on the main thread, so a repeated call does
                // not duplicate entries.
                uiHandler.post(() -> {
                    alMarket.clear();
                    alMarket.addAll(alMarketReply);
                    // The spinner redraws only after notifyDataSetChanged, since its list was
                    // changed in place.
                    laMarket.notifyDataSetChanged();
                });
            }
        }); //HTTP Call OkHTTPObject

    }

    /**
     * Follows the same path as _GetMarket on the agent endpoint, and also sorts the agents by name
     * before posting them.
     */
    private void _GetAgent() {
        Request request = StaticMethods.HTTPRequestBuilder_NoHeaderNoInputGet(BaseAddress + "GetAgent_WithAll");

        OkHTTPObject.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                uiHandler.post(() -> {
                    Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String responseString = response.body().string();
                if (response.code() != 200/*Success - OK*/) {
                    uiHandler.post(() -> Toast.makeText(getBaseContext(), responseString, Toast.LENGTH_SHORT).show());
                    return;
                }

                ArrayList<IdName> alAgentReply = new ArrayList<>();
                try {
                    JSONArray jsonArray = new JSONArray(responseString);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        IdName item = new IdName();
                        item.Id = jsonArray.getJSONObject(i).getInt("Id");
                        item.Name = jsonArray.getJSONObject(i).getString("Name");
                        alAgentReply.add(item);
                    }

                    // String.compareTo is case-sensitive, so "Zed" sorts before "amit". The sort
                    // is inside the try, so a parse failure skips it and the partial list is
                    // posted unsorted.
                    Collections.sort(alAgentReply, new Comparator<IdName>() {
                        @Override
                        public int compare(IdName lhs, IdName rhs) {
                            return lhs.Name.compareTo(rhs.Name);
                        }
                    });

                } catch (Exception e) {
                    uiHandler.post(() -> {
                        Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    });
                }

                // Posted even after a parse error, replacing the list on the main thread, the same
                // way as the market list.
                uiHandler.post(() -> {
                    alAgent.clear();
                    alAgent.addAll(alAgentReply);
                    laAgent.notifyDataSetChanged();
                });
            }
        }); //HTTP Call OkHTTPObject

    }

    /**
     * Spinner adapter that inflates R.layout.idname for both the closed view and the dropdown,
     * showing the Id and the Name at a text size from device settings.
     */
    private class laIdName extends ArrayAdapter<IdName> {
        private final Context mContext;
        private final int mResource;
        private final int mTextSize;

        public laIdName(Context context, int resource, ArrayList<IdName> objects) {
            super(context, resource, objects);
            mContext = context;
            mResource = resource;

            // This is the enclosing activity's getSharedPreferences, reachable because the adapter
            // is an inner class; the text size defaults to 20.
            SharedPreferences spDeviceSettings = getSharedPreferences(e_spString.DeviceSettings.toString(), Context.MODE_PRIVATE);
            mTextSize = spDeviceSettings.getInt("lvMarketCustomer_TextSize", 20);
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            // Passing false keeps the row unattached so the spinner can add it to its own parent.
            View view = inflater.inflate(mResource, parent, false);

            TextView tvId = view.findViewById(R.id.tvId);
            TextView tvName = view.findViewById(R.id.tvName);

            IdName item = getItem(position);

            tvId.setText(String.valueOf(item.Id));
            tvName.setText(item.Name);
            tvName.setTextSize(mTextSize);

            return view;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View view = inflater.inflate(mResource, parent, false);

            TextView tvId = view.findViewById(R.id.tvId);
            TextView tvName = view.findViewById(R.id.tvName);

            IdName item = getItem(position);

            tvId.setText(String.valueOf(item.Id));
            tvName.setText(item.Name);
            tvName.setTextSize(mTextSize);

            return view;
        }
    }

    /**
     * List adapter for Pana rows: tvId shows PanaText and tvName shows Bet, both at a text size
     * from device settings.
     */
    public class laPana extends ArrayAdapter<Pana> {
        private final Context mContext;
        private final int mResource;
        private final int mTextSize;

        public laPana(Context context, int resource, ArrayList<Pana> objects) {
            super(context, resource, objects);
            mContext = context;
            mResource = resource;

            SharedPreferences spDeviceSettings = mContext.getSharedPreferences(e_spString.DeviceSettings.toString(), Context.MODE_PRIVATE);
            // Defaults to 15 when no size is stored.
            mTextSize = spDeviceSettings.getInt(e_DeviceSettings.aNewGame_lvMarketCustomer_TextSize.toString(), 15);
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View view = inflater.inflate(mResource, parent, false);

            TextView tvId = view.findViewById(R.id.tvId);
            TextView tvName = view.findViewById(R.id.tvName);

            Pana item = getItem(position);

            tvId.setText(item.PanaText);
            // A whole Bet drops its decimals: 250.0 shows as "250" but 249.5 shows as "249.5".
            if (item.Bet % 1 == 0)
                tvName.setText(String.valueOf(Math.round(item.Bet)));
            else
                tvName.setText(String.valueOf(item.Bet));

            // The cast needs tvId's parent in the inflated layout to be a LinearLayout. The same
            // params object with weight 50 is then set on both views, so they split the row
            // equally.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvId.getLayoutParams();
            lp.weight = 50;
            tvId.setLayoutParams(lp);
            tvId.setVisibility(View.VISIBLE);
            tvName.setLayoutParams(lp);

            tvId.setTextSize(mTextSize);
            tvName.setTextSize(mTextSize);

            return view;
        }

    }

    /**
     * Row type for both spinners, filled field by field from the Id and Name keys in the fetch
     * callbacks.
     */
    public class IdName {
        int Id;
        String Name;
    }

    /**
     * Row type for the five grid lists; Gson fills its fields from keys with the same names in
     * each JSON object.
     */
    public class Pana {
        String PanaText;
        float Bet, Cutting, tentativeCutting;
    }
}
