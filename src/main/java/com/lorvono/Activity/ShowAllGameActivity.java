/*
 * Shows a filterable list of game entries fetched from a web service, with spinners for date,
 * market, agent and customer. After creation, the market and agent lists are requested in
 * parallel; choosing an agent requests that agent's customers; the refresh button sends all four
 * selections to fetch the game rows into a grid. Every request runs asynchronously on OkHttp with
 * the stored login token, and each result is handed back to the main thread through one shared
 * Handler before any list or view is touched. Each row's info button starts a further request
 * whose reply is shown in a dialog.
 */
package com.lorvono.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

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
import com.lorvono.databinding.ActivityShowAllGameBinding;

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
import org.json.JSONObject;

/**
 * Holds the backing lists for the market, agent and customer spinners, which the network callbacks
 * refill in place so the adapters bound in onPostCreate keep pointing at the same list objects.
 */
public class ShowAllGameActivity extends AppCompatActivity
{

    private final String Service = "srvShowAllGame.svc";
    /**
     * Every endpoint in this class except the row-details call is this base address plus a method
     * name, such as GetMarketList or GetAllGame.
     */
    private final String BaseAddress = GlobalStaticVariables.Domain + "/srvShowAllGame.svc/";
    /**
     * One client is shared by every request here, including the info-button calls made from the
     * grid adapter; a server slower than 3 seconds to connect or to answer lands in onFailure and
     * shows a toast.
     */
    final private OkHttpClient OkHTTPObject = new OkHttpClient.Builder()
            .connectTimeout(3, TimeUnit.SECONDS)  // Connect timeout 3 sec
            .readTimeout(3, TimeUnit.SECONDS)  // Read timeout 3 sec
            .build();
    /**
     * Kept so the anonymous callbacks can show toasts and dialogs without naming the outer class.
     */
    private Context ActivityContext;
    /**
     * OkHttp runs callbacks on its own worker threads, so every UI change below is posted through
     * this main-looper Handler.
     */
    private Handler uiHandler;
    private ActivityShowAllGameBinding binding;
    /**
     * These lists are final and are only cleared and refilled, never reassigned; replacing them
     * would detach them from the adapters created in onCreate.
     */
    private final ArrayList<IdName> alMarket = new ArrayList<>();
    private final ArrayList<IdName> alAgent = new ArrayList<>();
    private final ArrayList<IdName> alCustomer =new ArrayList<>();
    private laIdName laMarket;
    private laIdName laAgent;
    private laIdName laCustomer;
    /**
     * Stays an empty string when no token was saved, and is sent as is with every request.
     */
    private String LoginToken = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        binding = ActivityShowAllGameBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        SharedPreferences spLogin = getSharedPreferences(e_spString.Login.toString(), Context.MODE_PRIVATE);
        //Context.MODE_PRIVATE : Means the created file is only accessible by the calling application (or all applications sharing the same user ID)
        LoginToken = spLogin.getString(getString(R.string.sppm_LoginToken), "");

        ActivityContext = this;
        uiHandler = new Handler(Looper.getMainLooper());

        // The adapters are built here over the empty lists but only attached to the spinners in
        // onPostCreate.
        laMarket = new laIdName(this, R.layout.idname, alMarket);
        laAgent = new laIdName(this, R.layout.idname, alAgent);
        laCustomer=new laIdName(this,R.layout.idname,alCustomer);

        // Each time an agent is selected, that agent's customers are fetched, so the customer
        // spinner always follows the current agent.
        binding.spnAgent.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Reads the spinner's own selected position rather than the position argument;
                // both index the same alAgent list.
                int AgentId = alAgent.get(binding.spnAgent.getSelectedItemPosition()).Id;
                // For example, agent Id 12 gives the body {"AgentId":12}.
                String Input = "{\"AgentId\":" + AgentId + "}";
                _GetCustomer(Input);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });

        // Builds one JSON body from the four current selections, e.g.
        // {"GameDate":...,"MarketId":3,"AgentId":12,"CustomerId":-1}, where -1 is the "All"
        // customer entry.
        binding.btnRefresh.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    JSONObject jsInput = new JSONObject();
                    jsInput.put("GameDate", ((CustomDate) binding.spnDate.getSelectedItem()).Id);
                    // If a list has not loaded yet, its spinner reports position -1, the get
                    // throws, and the catch below shows the message as a toast instead of sending
                    // a request.
                    jsInput.put("MarketId", alMarket.get(binding.spnMarket.getSelectedItemPosition()).Id);
                    jsInput.put("AgentId", alAgent.get(binding.spnAgent.getSelectedItemPosition()).Id);
                    jsInput.put("CustomerId", alCustomer.get(binding.spnCustomer.getSelectedItemPosition()).Id);
                    String Input = jsInput.toString();
                    _GetAllGame(Input);
                }
                catch (Exception ex)
                {
                    Toast.makeText(ActivityContext, ex.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        });


    }

    /**
     * Spinner adapters are attached and the first two requests fired only after onCreate has
     * finished wiring listeners and adapters.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);
        // The date choices come from CustomDate, built with a count of 7 and the pattern
        // dd-MMM-yyyy; the date spinner uses its own adapter because its items are CustomDate, not
        // IdName.
        ArrayList<CustomDate> alDate = new CustomDate().getPastDateList_ExcludeSunday(7, "dd-MMM-yyyy");
        laDate laDate = new laDate(this, R.layout.idname, alDate);

        binding.spnDate.setAdapter(laDate);
        binding.spnMarket.setAdapter(laMarket);
        binding.spnAgent.setAdapter(laAgent);
        binding.spnCustomer.setAdapter(laCustomer);

        // These two requests run concurrently with no order between them; each fills only its own
        // list.
        _GetMarket();
        _GetAgent();

    }

    private void _GetMarket() //This method will get the market list
    {

        // A GET with no body; the token is attached by the shared request builder.
        Request http = StaticMethods.HTTPRequestBuilderGetWithTokenNoInput(BaseAddress + "GetMarketList", LoginToken);

        OkHTTPObject.newCall(http).enqueue(new Callback()
        {
            @Override
            public void onFailure(Call call, IOException e)
            {
                // The toast must be posted because this callback runs off the main thread.
                uiHandler.post(() ->
                {
                    Toast.makeText(ActivityContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException
            {
                // The body is read once, before the status check, so a non-200 reply can still
                // show the server's text as the toast.
                String Message = response.body().string();
                if (response.code() != 200)
                {
                    uiHandler.post(() ->
                    {
                        Toast.makeText(ActivityContext, Message, Toast.LENGTH_SHORT).show();
                    });
                    return;
                }

                // Parsed items go into a local list first, and only the main-thread post below
                // copies them into alMarket, so the adapter's list is never changed from a worker
                // thread.
                ArrayList<IdName> alMarketReply = new ArrayList<>();
                try
                {
                    JSONArray jaData = new JSONArray(Message);
                    IdName market;

                    // The loop walks the array backwards, but the sort that follows decides the
                    // final order, so the walk direction has no effect on the result.
                    for (int i = jaData.length() - 1; i >= 0; i--)
                    {
                        market = new IdName();
                        market.Id = jaData.getJSONObject(i).getInt("Id");
                        market.Name = jaData.getJSONObject(i).getString("Name");
                        alMarketReply.add(market);
                    }
                    // Markets are ordered by numeric Id, e.g. Ids 7, 2, 5 end up as 2, 5, 7.
                    Collections.sort(alMarketReply, new Comparator<IdName>()
                    {
                        @Override
                        public int compare(IdName lhs, IdName rhs)
                        {
                            return Integer.compare(lhs.Id, rhs.Id);
                        }
                    });
                }
                catch (Exception ex)
                {
                    // After a parse error the post below still runs, so the spinner is refilled
                    // with whatever items were parsed before the error.
                    uiHandler.post(() ->
                    {
                        Toast.makeText(ActivityContext, ex.getMessage(), Toast.LENGTH_SHORT).show();
                    });
                }
                // Clear, addAll and notifyDataSetChanged run together on the main thread so the
                // spinner never draws a half-filled list.
                uiHandler.post(() ->
                {
                    try
                    {
                        alMarket.clear();
                        alMarket.addAll(alMarketReply);
                        laMarket.notifyDataSetChanged();
                    }
                    catch (Exception ex)
                    {
                        Toast.makeText(ActivityContext, ex.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Works the same way as _GetMarket except that agents are sorted by Name instead of Id.
     */
    private void _GetAgent() //This method will get the agent list
    {
        Request http = StaticMethods.HTTPRequestBuilderGetWithTokenNoInput(BaseAddress + "GetAgentList", LoginToken);

        OkHTTPObject.newCall(http).enqueue(new Callback()
        {
            @Override
            public void onFailure(Call call, IOException e)
            {
                uiHandler.post(() ->
                {
                    Toast.makeText(ActivityContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException
            {
                String Message = response.body().string();
                if (response.code() != 200)
                {
                    uiHandler.post(() ->
                    {
                        Toast.makeText(ActivityContext, Message, Toast.LENGTH_SHORT).show();
                    });
                    return;
                }

                ArrayList<IdName> alAgentReply = new ArrayList<>();
                try
                {
                    JSONArray jaData = new JSONArray(Message);
                    IdName agent;

                    for (int i = jaData.length() - 1; i >= 0; i--)
                    {
                        agent = new IdName();
                        agent.Id = jaData.getJSONObject(i).getInt("Id");
                        agent.Name = jaData.getJSONObject(i).getString("Name");
                        alAgentReply.add(agent);
                    }
                    // String.compareTo orders by character code, so uppercase names come before
                    // lowercase ones, e.g. "Zed" before "amy".
                    Collections.sort(alAgentReply, new Comparator<IdName>()
                    {
                        @Override
                        public int compare(IdName lhs, IdName rhs)
                        {
                            return lhs.Name.compareTo(rhs.Name);
                        }
                    });
                }
                catch (Exception ex)
                {
                    uiHandler.post(() ->
                    {
                        Toast.makeText(ActivityContext, ex.getMessage(), Toast.LENGTH_SHORT).show();
                    });
                }
                // Filling alAgent can trigger the agent spinner's selection listener, which in
                // turn starts _GetCustomer for the selected agent.
                uiHandler.post(() ->
                {
                    try
                    {
                        alAgent.clear();
                        alAgent.addAll(alAgentReply);
                        laAgent.notifyDataSetChanged();
                    }
                    catch (Exception ex)
                    {
                        Toast.makeText(ActivityContext, ex.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Takes a JSON body holding AgentId and replaces the customer spinner's items with that
     * agent's customers, preceded by an "All" entry.
     */
    private void _GetCustomer(String Input) //This method will get the list of customer.
    {
        // The wait dialog is shown before the request, and every result path below dismisses it on
        // the main thread, each time checking isShowing first.
        AlertDialog adProgress = new CustomProgressDialog().CreateWaitDialog(ActivityContext, "Loading Data \nPlease wait ....").show();
        Request http = StaticMethods.HTTPRequestBuilderWithTokenWithInput(BaseAddress + "GetCustomerListofAgent",
                LoginToken, Input);

        OkHTTPObject.newCall(http).enqueue(new Callback()
        {
            @Override
            public void onFailure(Call call, IOException e)
            {
                uiHandler.post(() ->
                {
                    if (adProgress.isShowing()) adProgress.dismiss();
                    Toast.makeText(ActivityContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException
            {
                String Message = response.body().string();
                if (response.code() != 200)
                {
                    uiHandler.post(() ->
                    {
                        if (adProgress.isShowing()) adProgress.dismiss();
                        Toast.makeText(ActivityContext, Message, Toast.LENGTH_SHORT).show();
                    });
                    return;
                }

                ArrayList<IdName> alCustomerReply = new ArrayList<>();
                try
                {
                    JSONArray jaData = new JSONArray(Message);
                    IdName customer;

                    for (int i = jaData.length() - 1; i >= 0; i--)
                    {
                        customer = new IdName();
                        customer.Id = jaData.getJSONObject(i).getInt("Id");
                        customer.Name = jaData.getJSONObject(i).getString("Name");
                        alCustomerReply.add(customer);
                    }
                    // Customers are sorted by Name before the "All" entry is added, so "All" is
                    // never moved by the sort.
                    Collections.sort(alCustomerReply, new Comparator<IdName>()
                    {
                        @Override
                        public int compare(IdName lhs, IdName rhs)
                        {
                            return lhs.Name.compareTo(rhs.Name);
                        }
                    });
                    // The entry with Id -1 is put at index 0, so it is selected by default and its
                    // Id is what the refresh button sends as CustomerId.
                    customer = new IdName();
                    customer.Id = -1;
                    customer.Name = "All";
                    alCustomerReply.add(0, customer);
                }
                catch (Exception ex)
                {
                    uiHandler.post(() ->
                    {
                        if (adProgress.isShowing()) adProgress.dismiss();
                        Toast.makeText(ActivityContext, ex.getMessage(), Toast.LENGTH_SHORT).show();
                    });
                }
                // Runs even after a parse error, replacing the customer list with whatever reply
                // list was built, which may be empty or lack the "All" entry.
                uiHandler.post(() ->
                {
                    try
                    {
                        alCustomer.clear();
                        alCustomer.addAll(alCustomerReply);
                        laCustomer.notifyDataSetChanged();
                        // The dialog is dismissed only after the adapter is notified, so it stays
                        // up until the new customers are visible.
                        if (adProgress.isShowing()) adProgress.dismiss();
                    }
                    catch (Exception ex)
                    {
                        Toast.makeText(ActivityContext, ex.getMessage(), Toast.LENGTH_SHORT).show();
                        if (adProgress.isShowing()) adProgress.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Takes the JSON body built by the refresh button and fills the grid with the returned game
     * rows sorted by RowId.
     */
    private void _GetAllGame(String Input) //This method will get all the game as per input.
    {
        AlertDialog adProgress = new CustomProgressDialog().CreateWaitDialog(ActivityContext, "Loading Data \nPlease wait ....").show();
        Request http = StaticMethods.HTTPRequestBuilderWithTokenWithInput(BaseAddress + "GetAllGame", LoginToken,
                Input);

        OkHTTPObject.newCall(http).enqueue(new Callback()
        {
            // Each request gets its own callback object, so this list is not shared between two
            // overlapping refreshes.
            private ArrayList<GameItemShowAllGameBasic> alGameItem = new ArrayList<>();

            @Override
            public void onFailure(Call call, IOException e)
            {
                uiHandler.post(() ->
                {
                    if (adProgress.isShowing()) adProgress.dismiss();
                    Toast.makeText(ActivityContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException
            {
                String Message = response.body().string();
                if (response.code() != 200)
                {
                    uiHandler.post(() ->
                    {
                        if (adProgress.isShowing()) adProgress.dismiss();
                        Toast.makeText(ActivityContext, Message, Toast.LENGTH_SHORT).show();
                    });
                    return;
                }

                try
                {
                    // The list is then replaced outright by the Gson result, so the clear only
                    // matters if parsing fails before that assignment.
                    if (!alGameItem.isEmpty()) alGameItem.clear();
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the generic
                    // ArrayList<GameItemShowAllGameBasic> type at runtime, so Gson maps each JSON
                    // object onto that class by field name.
                    Type type_al = new TypeToken<ArrayList<GameItemShowAllGameBasic>>()
                    {
                    }.getType();
                    alGameItem = gson.fromJson(Message, type_al);

                    // Rows are shown in ascending RowId order, e.g. RowIds 40, 12, 33 show as 12,
                    // 33, 40.
                    Collections.sort(alGameItem, new Comparator<GameItemShowAllGameBasic>()
                    {
                        @Override
                        public int compare(GameItemShowAllGameBasic lhs, GameItemShowAllGameBasic rhs)
                        {
                            return Integer.compare(lhs.RowId, rhs.RowId);
                        }
                    });

                }
                catch (Exception ex)
                {
                    uiHandler.post(() ->
                    {
                        if (adProgress.isShowing()) adProgress.dismiss();
                        Toast.makeText(ActivityContext, ex.getMessage(), Toast.LENGTH_SHORT).show();
                    });
                }
                uiHandler.post(() ->
                {
                    try
                    {
                        // Unlike the spinners, the grid gets a new adapter on every refresh, built
                        // over the list this callback just parsed.
                        laGameItem la = new laGameItem(ActivityContext, R.layout.gameitem_showallgame, alGameItem);
                        binding.gvGameItem.setAdapter(la);
                        if (adProgress.isShowing()) adProgress.dismiss();
                    }
                    catch (Exception ex)
                    {
                        if (adProgress.isShowing()) adProgress.dismiss();
                        Toast.makeText(ActivityContext, ex.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Spinner adapter that shows an IdName as its Id and Name in the shared idname layout, for
     * both the closed spinner and its drop-down.
     */
    private class laIdName extends ArrayAdapter<IdName>
    {
        private final Context mContext;
        private final int mResource;
        private final int mTextSize;

        public laIdName(Context context, int resource, ArrayList<IdName> objects)
        {
            super(context, resource, objects);
            mContext = context;
            mResource = resource;
            // Reads the text size from the device settings preferences through the enclosing
            // activity, defaulting to 15 when no size is stored.
            SharedPreferences spDeviceSettings = getSharedPreferences(e_spString.DeviceSettings.toString(), Context.MODE_PRIVATE);
            mTextSize = spDeviceSettings.getInt(e_DeviceSettings.aNewGame_lvMarketCustomer_TextSize.toString(), 15);
        }

        /**
         * A new row is inflated on every call and convertView is ignored, so no state from an
         * earlier item can carry over into this view.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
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

        /**
         * Same as getView; the open drop-down list draws its rows the same way as the closed
         * spinner.
         */
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent)
        {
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
     * Plain holder for one market, agent or customer record; Id -1 is used for the synthetic "All"
     * customer.
     */
    public class IdName
    {
        public int Id;
        public String Name;
    }

    /**
     * Same layout and text-size logic as laIdName but for CustomDate items; it reads preferences
     * through the passed context rather than the activity.
     */
    private class laDate extends ArrayAdapter<CustomDate>
    {
        private final Context mContext;
        private final int mResource;
        private final int mTextSize;

        public laDate(Context context, int resource, ArrayList<CustomDate> objects)
        {
            super(context, resource, objects);
            mContext = context;
            mResource = resource;
            SharedPreferences spDeviceSettings = context.getSharedPreferences(e_spString.DeviceSettings.toString(), Context.MODE_PRIVATE);
            mTextSize = spDeviceSettings.getInt(e_DeviceSettings.aNewGame_lvMarketCustomer_TextSize.toString(), 15);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View view = inflater.inflate(mResource, parent, false);
            TextView tvId = view.findViewById(R.id.tvId);
            TextView tvName = view.findViewById(R.id.tvName);
            CustomDate item = getItem(position);
            tvId.setText(String.valueOf(item.Id));
            tvName.setText(item.Name);
            tvName.setTextSize(mTextSize);
            return view;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent)
        {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View view = inflater.inflate(mResource, parent, false);
            TextView tvId = view.findViewById(R.id.tvId);
            TextView tvName = view.findViewById(R.id.tvName);
            CustomDate item = getItem(position);
            tvId.setText(String.valueOf(item.Id));
            tvName.setText(item.Name);
            tvName.setTextSize(mTextSize);
            return view;
        }
    }

    /**
     * Gson fills these public fields by matching JSON keys of the same names, so renaming a field
     * changes which key it reads.
     */
    public class GameItemShowAllGameBasic
    {
        public int RowId;
        public String GameTypeName;
        public String GameText;
        public float Bet;
        public int IsNew;
        public int IsOTC;
        public float RowVyapar;
    }

    /**
     * Grid adapter for game rows: shows type, text, bet and an OTC mark, strikes through rows
     * whose IsNew is 0, and wires each row's info button to a details request.
     */
    private class laGameItem extends ArrayAdapter<GameItemShowAllGameBasic>
    {
        private final Context mContext;
        private final int mResource;
        private final int mTextSize;

        public laGameItem(Context context, int resource, ArrayList<GameItemShowAllGameBasic> objects)
        {
            super(context, resource, objects);
            mContext = context;
            mResource = resource;
            SharedPreferences spDeviceSettings = getSharedPreferences(e_spString.DeviceSettings.toString(), Context.MODE_PRIVATE);
            mTextSize = spDeviceSettings.getInt(e_DeviceSettings.aNewGame_lvMarketCustomer_TextSize.toString(), 15);
        }

        /**
         * A fresh view per call matters here, because the paint flags and OTC text are only ever
         * added, never reset; a recycled view would keep another row's strike-through.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View view = inflater.inflate(mResource, parent, false);
            TextView tvGameTypeName = view.findViewById(R.id.tvGameTypeName);
            TextView tvGameText = view.findViewById(R.id.tvGameText);
            TextView tvGameBet = view.findViewById(R.id.tvBet);
            TextView tvOTC = view.findViewById(R.id.tvOTC);
            ImageButton btnInfo = view.findViewById(R.id.btnInfo);
            //btnInfo buttons is for showing 'Entry User Name/Entry Time/Change User Name/Change Time' of the row selected.

            GameItemShowAllGameBasic googtGameItem = getItem(position);

            tvGameTypeName.setText(googtGameItem.GameTypeName);
            tvGameText.setText(googtGameItem.GameText);
            // A whole-number bet is printed without decimals, e.g. 50.0 shows as "50", while 12.5
            // shows as "12.5".
            if (googtGameItem.Bet % 1 == 0)
            {
                tvGameBet.setText(String.valueOf(Math.round(googtGameItem.Bet)));
            }
            else
            {
                tvGameBet.setText(String.valueOf(googtGameItem.Bet));
            }
            // Only IsOTC equal to 1 sets the label; any other value leaves the layout's own text.
            if (googtGameItem.IsOTC == 1)
            {
                tvOTC.setText("OTC");
            }
            // Rows with IsNew equal to 0 have all four text fields struck through; any other value
            // leaves them plain.
            if (googtGameItem.IsNew == 0)
            {
                tvGameTypeName.setPaintFlags(tvGameTypeName.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvGameText.setPaintFlags(tvGameText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvGameBet.setPaintFlags(tvGameBet.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvOTC.setPaintFlags(tvOTC.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

            // The listener captures position, so the click looks up that row's RowId from the
            // adapter when it is pressed.
            btnInfo.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    int RowId = getItem(position).RowId;
                    // For example, RowId 57 gives the body { "RowId":57}, sent to the chart
                    // service rather than the BaseAddress service.
                    String Input = "{ \"RowId\":" + getItem(position).RowId + "}";

                    Request http = StaticMethods.HTTPRequestBuilderWithTokenWithInput(GlobalStaticVariables.Domain
                            + "/srvChart.svc/GetRowItemDetails", LoginToken, Input);

                    // Uses the activity's shared client and Handler, so this request has the same
                    // 3-second timeouts and main-thread hand-off as the rest.
                    OkHTTPObject.newCall(http).enqueue(new Callback()
                    {
                        @Override
                        public void onFailure(Call call, IOException e)
                        {
                            uiHandler.post(() ->
                            {
                                Toast.makeText(getContext(), "Unable to get details\n" + e.getMessage(), Toast.LENGTH_SHORT).show();
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException
                        {
                            // If the body is not JSON or lacks a key, the catch leaves Message as
                            // "No Data" or as the lines built so far, and the dialog still shows
                            // it.
                            String Message = "No Data";
                            try
                            {
                                // The status code is not checked here; any body is passed straight
                                // to the JSON parser.
                                final JSONObject jsObj = new JSONObject(response.body().string());
                                Message = "Entry User Name : " + jsObj.getString("EntryUserName") + "\n";
                                Message += "Entry Time : " + jsObj.getString("EntryTime") + "\n";

                                // The change lines are added only when ChangeUserName is not an
                                // empty string, so rows that were never changed show only the
                                // entry lines.
                                if (!jsObj.getString("ChangeUserName").equals(""))
                                {
                                    Message += "Change User Name : " + jsObj.getString("ChangeUserName") + "\n";
                                    Message += "Change Time : " + jsObj.getString("ChangeTime") + "\n";
                                }
                            }
                            catch (Exception ex)
                            {

                            }

                            // The builder is created on the worker thread, but show() is posted to
                            // the main thread because a dialog window must be created there.
                            AlertDialog.Builder dialog = new AlertDialog.Builder(ShowAllGameActivity.this);
                            dialog.setMessage(Message);

                            uiHandler.post(() ->
                            {
                                dialog.show();
                            });
                        }
                    });
                }
            });

            return view;
        }

        /**
         * Draws the same row without the info button or its click handler, for use in a drop-down
         * list.
         */
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent)
        {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View view = inflater.inflate(mResource, parent, false);
            TextView tvGameTypeName = view.findViewById(R.id.tvGameTypeName);
            TextView tvGameText = view.findViewById(R.id.tvGameText);
            TextView tvGameBet = view.findViewById(R.id.tvBet);
            TextView tvOTC = view.findViewById(R.id.tvOTC);

            GameItemShowAllGameBasic googtGameItem = getItem(position);

            tvGameTypeName.setText(googtGameItem.GameTypeName);
            tvGameText.setText(googtGameItem.GameText);
            if (googtGameItem.Bet % 1 == 0)
            {
                tvGameBet.setText(String.valueOf(Math.round(googtGameItem.Bet)));
            }
            else
            {
                tvGameBet.setText(String.valueOf(googtGameItem.Bet));
            }
            if (googtGameItem.IsOTC == 1)
            {
                tvOTC.setText("OTC");
            }
            if (googtGameItem.IsNew == 0)
            {
                tvGameTypeName.setPaintFlags(tvGameTypeName.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvGameText.setPaintFlags(tvGameText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvGameBet.setPaintFlags(tvGameBet.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvOTC.setPaintFlags(tvOTC.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            return view;
        }
    }
}
