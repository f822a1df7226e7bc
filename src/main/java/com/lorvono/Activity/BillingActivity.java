/*
 * Shows a billing screen where the user picks a date range, a market and an agent or customer,
 * then loads a daily row count list from a web service. onCreate reads the login token.
 * onPostCreate then builds the spinner adapters, fills the date spinners locally and starts two
 * asynchronous requests that fill the market and agent/customer spinners. Pressing refresh posts
 * the four selections as JSON and shows the returned rows. Each HTTP reply is built into a local
 * list on an OkHttp worker thread and copied into the adapter's list through uiHandler on the main
 * thread.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvono.R;
import com.lorvono.Utils.CustomDate;
import com.lorvono.Utils.GlobalStaticVariables;
import com.lorvono.Utils.StaticMethods;
import com.lorvono.Utils.e_DeviceSettings;
import com.lorvono.Utils.e_ScreenSize;
import com.lorvono.Utils.e_spString;
import com.lorvono.databinding.ActivityBillingBinding;

import java.io.IOException;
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
import org.json.JSONObject;

public class BillingActivity extends AppCompatActivity {
    private final String Service = "srvBilling.svc";
    /**
     * Each request URL is BaseAddress plus an operation name, so GetMarketWithAll becomes
     * Domain/srvBilling.svc/GetMarketWithAll.
     */
    private final String BaseAddress = GlobalStaticVariables.Domain + "/" + Service + "/";
    /**
     * One client serves all three requests. A connect or read step that takes longer than five
     * seconds ends in onFailure, and that error's message is shown as a toast.
     */
    private final OkHttpClient OkHTTPObject =  new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS).readTimeout(5, TimeUnit.SECONDS).build();
    /**
     * Both are set in onPostCreate before any request starts, since every callback posts its
     * toasts and list updates through them.
     */
    private Context ActivityContext;
    private Handler uiHandler;
    private e_ScreenSize screenSize;
    /**
     * Stays empty until onCreate reads it. The agent/customer and row count requests send it, but
     * the market request does not.
     */
    private String LoginToken = "";
    private ActivityBillingBinding binding;

    /**
     * Each list is the same object its adapter wraps, so clearing and refilling it and then
     * calling notifyDataSetChanged is how new server data reaches the view.
     */
    private final ArrayList<IdName> alMarket = new ArrayList<>();
    private laIdName laMarket;
    private final ArrayList<IdName> alAgentOrCustomer= new ArrayList<>();
    private laIdName laAgentOrCustomer;

    private final ArrayList<Text2Items> alRowCount = new ArrayList<>();
    private laText2Items laRowCount;

    /**
     * DecimalFormat groups by the interval after the last comma only, which is three digits here,
     * so a RowCount of 1234567 shows as 1,234,567.
     */
    private final DecimalFormat formatter = new DecimalFormat("##,##,##0");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityBillingBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // The token is read here, before onPostCreate starts any request. A missing key gives an
        // empty token, and that empty token is still sent.
        SharedPreferences spLogin = getSharedPreferences(e_spString.Login.toString(), Context.MODE_PRIVATE);
        LoginToken = spLogin.getString(getString(R.string.sppm_LoginToken), "");
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // These two must be assigned before _GetMarket and _GetAgentOrCustomer run below, because
        // their callbacks use them.
        ActivityContext = this;
        uiHandler = new Handler(Looper.getMainLooper());

        //Adapters
        laMarket = new laIdName(this, R.layout.idname, alMarket, 0);
        // The last argument selects the text size preference, and 0 and 1 both read the
        // market/customer size.
        laAgentOrCustomer = new laIdName(this, R.layout.idname, alAgentOrCustomer, 1);

        //Set adapter
        binding.spnMarket.setAdapter(laMarket);
        binding.spnAgentOrCustomer.setAdapter(laAgentOrCustomer);

        //Populate Date spinner
        CustomDate cd = new CustomDate();
        ArrayList<CustomDate> alDate = cd.getPastDateList(365, "dd-MM-yyyy");
        // One adapter serves both date spinners over the same list, so start and end are picked
        // independently and nothing here checks that start comes before end.
        laDate laDate = new laDate(BillingActivity.this, R.layout.idname, alDate);
        binding.spnStartDate.setAdapter(laDate);
        binding.spnEndDate.setAdapter(laDate);

        // Both requests run at the same time and may finish in either order, and each fills only
        // its own spinner.
        _GetMarket();
        _GetAgentOrCustomer();

        //Daily Row Count
        laRowCount = new laText2Items(this, R.layout.text2items, alRowCount, 1);
        // The list starts empty and is filled only when btnRefreshClick gets a reply.
        binding.lvRowCount.setAdapter(laRowCount);
    }

    /**
     * Builds a JSON body from the four selected items and posts it to GetDailyRowCountList. If a
     * spinner is still empty, for example because its list has not loaded yet, getSelectedItem
     * returns null and reading Id throws. The catch then shows a toast and returns without sending
     * anything.
     */
    public void btnRefreshClick(View view) {
        String inputstring = "";
        try {
            JSONObject inputjsonObject = new JSONObject();
            inputjsonObject.put("StartDate", ((CustomDate)binding.spnStartDate.getSelectedItem()).Id);
            inputjsonObject.put("EndDate", ((CustomDate)binding.spnEndDate.getSelectedItem()).Id);
            inputjsonObject.put("MarketId", ((IdName)binding.spnMarket.getSelectedItem()).Id );
            inputjsonObject.put("AgentOrCustomerId", ((IdName)binding.spnAgentOrCustomer.getSelectedItem()).Id );
            inputstring = inputjsonObject.toString();
        } catch (Exception ex) {
            Toast.makeText(this, "Unable to make input json", Toast.LENGTH_SHORT).show();
            return;
        }

        Request request = StaticMethods.HTTPRequestBuilderWithTokenWithInput(BaseAddress + "GetDailyRowCountList", LoginToken, inputstring);
        // enqueue returns at once. The callbacks below run later on an OkHttp worker thread, which
        // is why every UI action goes through uiHandler.
        OkHTTPObject.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                uiHandler.post(() -> Toast.makeText(ActivityContext, e.getMessage(), Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check so that a non-200 reply can show the
                // server's own text as a toast.
                String responseString = response.body().string();
                if (response.code() != 200) {
                    uiHandler.post(() -> Toast.makeText(ActivityContext, responseString, Toast.LENGTH_SHORT).show());
                    return;
                }

                // The rows are gathered here and put in alRowCount on the main thread below, as the
                // list behind the adapter may only change there.
                ArrayList<Text2Items> alRowCountReply = new ArrayList<>();
                try {
                    // Each element must hold GameDate as a string and RowCount as an int. A
                    // missing or mistyped field throws and stops the loop, keeping the rows read
                    // so far.
                    JSONArray jsonArray = new JSONArray(responseString);
                    for (int i=0; i< jsonArray.length(); i++) {
                        Text2Items t2i = new Text2Items();
                        t2i.text1 = jsonArray.getJSONObject(i).getString("GameDate");
                        t2i.text2 = formatter.format(jsonArray.getJSONObject(i).getInt("RowCount"));
                        alRowCountReply.add(t2i);
                    }
                    // Rows are ordered by plain, case-sensitive string comparison of text1, so
                    // they follow date order only as far as the GameDate text happens to sort that
                    // way.
                    Collections.sort(alRowCountReply, new Comparator<Text2Items>() {
                        @Override
                        public int compare(Text2Items lhs, Text2Items rhs) {
                            return lhs.text1.compareTo(rhs.text1);
                        }
                    });

                    //Move TOTAL to the top of the list
                    for (int i = alRowCountReply.size() - 1; i >= 0; i--) {
                        // The scan runs from the end and stops at the first match, so only one
                        // TOTAL row moves. Sorted A, B, TOTAL becomes TOTAL, A, B, and a list
                        // without TOTAL is left as it is.
                        Text2Items mb = alRowCountReply.get(i);
                        if (mb.text1.equals("TOTAL")) {
                            alRowCountReply.remove(i);
                            alRowCountReply.add(0, mb);
                            break;
                        }
                    }
                } catch (Exception ex) {
                    // After a parse error this toast appears, and the refresh below still runs
                    // with the partial list.
                    uiHandler.post(() -> Toast.makeText(ActivityContext, ex.getMessage(), Toast.LENGTH_SHORT).show());
                }

                //since we are not on the UI thread, we must modify the UI through a UI handler
                uiHandler.post(() -> {
                    try {
                        // Clearing and refilling happen in one posted task, so the list view never
                        // sees a half-filled list. An empty reply simply clears the view.
                        alRowCount.clear();
                        alRowCount.addAll(alRowCountReply);
                        laRowCount.notifyDataSetChanged();
                    } catch (Exception ex) {
                        Toast.makeText(ActivityContext, ex.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }


    /**
     * Holds one spinner entry. Id is what btnRefreshClick sends and Name is what the row shows.
     */
    public class IdName {
        int Id;
        String Name;
    }

    /**
     * Fetches the agent/customer list with the login token and replaces the spinner's entries,
     * sorted by name with ALL moved first.
     */
    private void _GetAgentOrCustomer() {
        Request request = StaticMethods.HTTPRequestBuilderGetWithTokenNoInput(BaseAddress + "GetAgentOrCustomer", LoginToken);
        OkHTTPObject.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                uiHandler.post(() -> Toast.makeText(ActivityContext, e.getMessage(), Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseString = response.body().string();
                if (response.code() != 200) {
                    uiHandler.post(() -> Toast.makeText(ActivityContext, responseString, Toast.LENGTH_SHORT).show());
                    return;
                }

                ArrayList<IdName> alAgentOrCustomerReply = new ArrayList<>();
                try {
                    JSONArray jsonArray = new JSONArray(responseString);
                    for (int i=0; i< jsonArray.length(); i++) {
                        IdName data = new IdName();
                        // getInt and getString throw on a missing or mistyped field, which ends
                        // the loop and keeps earlier entries in the reply list.
                        data.Id = jsonArray.getJSONObject(i).getInt("Id");
                        data.Name = jsonArray.getJSONObject(i).getString("Name");
                        alAgentOrCustomerReply.add(data);
                    }

                    //Sort Name
                    Collections.sort(alAgentOrCustomerReply, new Comparator<IdName>() {
                        @Override
                        public int compare(IdName lhs, IdName rhs) {
                            // compareTo compares character codes, so uppercase names sort before
                            // lowercase ones; for example, Zed comes before adam.
                            return lhs.Name.compareTo(rhs.Name);
                        }
                    });

                    //Move ALL to the top of the list
                    for (int i = alAgentOrCustomerReply.size() - 1; i >= 0; i--) {
                        // Only the ALL entry nearest the end moves, and it lands at index 0 so it
                        // becomes the first spinner entry.
                        IdName mb = alAgentOrCustomerReply.get(i);
                        if (mb.Name.equals("ALL")) {
                            alAgentOrCustomerReply.remove(i);
                            alAgentOrCustomerReply.add(0, mb);
                            break;
                        }
                    }
                } catch (Exception ex) {
                    uiHandler.post(() -> Toast.makeText(ActivityContext, ex.getMessage(), Toast.LENGTH_SHORT).show());
                }

                // This refresh is posted even after a parse error, so the spinner shows whatever
                // entries were added before the error. The list behind the adapter is replaced on
                // the main thread only.
                uiHandler.post(() -> {
                    alAgentOrCustomer.clear();
                    alAgentOrCustomer.addAll(alAgentOrCustomerReply);
                    laAgentOrCustomer.notifyDataSetChanged();
                });
            }
        });
    }

    /**
     * Fetches markets with a GET that carries no token or body. The entries keep the order the
     * server returns, with no sorting or ALL handling here.
     */
    private void _GetMarket() {
        Request request = StaticMethods.HTTPRequestBuilder_NoHeaderNoInputGet(BaseAddress + "GetMarketWithAll");
        OkHTTPObject.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                uiHandler.post(() -> Toast.makeText(ActivityContext, e.getMessage(), Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseString = response.body().string();
                if (response.code() != 200) {
                    uiHandler.post(() -> Toast.makeText(ActivityContext, responseString, Toast.LENGTH_SHORT).show());
                    return;
                }

                // As with the other lists, a parse error still lets the entries read so far reach
                // the spinner, because the update post below runs after the catch.
                ArrayList<IdName> alMarketReply = new ArrayList<>();
                try {
                    JSONArray jsonArray = new JSONArray(responseString);
                    for (int i=0; i< jsonArray.length(); i++) {
                        IdName data = new IdName();
                        data.Id = jsonArray.getJSONObject(i).getInt("Id");
                        data.Name = jsonArray.getJSONObject(i).getString("Name");
                        alMarketReply.add(data);
                    }
                } catch (Exception ex) {
                    uiHandler.post(() -> Toast.makeText(ActivityContext, ex.getMessage(), Toast.LENGTH_SHORT).show());
                }

                uiHandler.post(() -> {
                    alMarket.clear();
                    alMarket.addAll(alMarketReply);
                    laMarket.notifyDataSetChanged();
                });
            }
        });
    }

    /**
     * Draws IdName entries for the market and agent/customer spinners, showing both the numeric id
     * and the name.
     */
    private class laIdName extends ArrayAdapter<IdName> {
        private int mTextSize;
        private final int mResource;
        private final Context mContext;
        private final int mTS;  //TextSize
        public laIdName(Context context, int resource, ArrayList<IdName> objects, int ts) {
            super(context, resource, objects);
            this.mContext = context;
            this.mResource = resource;
            this.mTS = ts;

            // ts selects which saved text size applies, with 15 when none is saved. A ts other
            // than 0, 1 or 2 leaves mTextSize at its default of 0.
            SharedPreferences spDeviceSettings = getSharedPreferences(e_spString.DeviceSettings.toString(), MODE_PRIVATE);
            if (ts == 0 || ts == 1) {  //Market or Agent/Customer spinner
                mTextSize = spDeviceSettings.getInt(e_DeviceSettings.aNewGame_lvMarketCustomer_TextSize.toString(), 15);
            }
            if (ts == 2) { //GameType spinner
                mTextSize = spDeviceSettings.getInt(e_DeviceSettings.aNewGame_spnGameType_TextSize.toString(), 15);
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            // A fresh row view is inflated on every call, and convertView is not reused.
            View view = layoutInflater.inflate(mResource, parent, false);

            TextView tvId = (TextView) view.findViewById(R.id.tvId);
            TextView tvName = (TextView) view.findViewById(R.id.tvName);

            IdName id = getItem(position);
            tvId.setText(String.valueOf(id.Id));
            tvName.setText(id.Name);
            tvName.setTextSize(mTextSize);

            // Only ts 2 centres the name, and only in the closed spinner view; drop-down rows keep
            // the layout's own gravity.
            if (mTS == 2) {
                tvName.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            }

            return view;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // Drop-down rows repeat the getView steps apart from the centring, so both views show
            // the same id, name and text size.
            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            View view = layoutInflater.inflate(mResource, parent, false);

            TextView tvId = (TextView) view.findViewById(R.id.tvId);
            TextView tvName = (TextView) view.findViewById(R.id.tvName);

            IdName id = getItem(position);
            tvId.setText(String.valueOf(id.Id));
            tvName.setText(id.Name);
            tvName.setTextSize(mTextSize);

            return view;
        }
    }

    /**
     * Holds one row count line: text1 is the GameDate or TOTAL label, and text2 is the count
     * already formatted by formatter.
     */
    public class Text2Items {
        String text1;
        String text2;
    }

    /**
     * Draws Text2Items rows for the row count list. It is created with ts 1, so it uses the
     * market/customer text size.
     */
    private class laText2Items extends ArrayAdapter<Text2Items> {
        private int mTextSize;
        private final int mResource;
        private final Context mContext;
        private final int mTS;
        public laText2Items (Context context, int resource, ArrayList<Text2Items> objects, int ts) {
            super(context, resource, objects);
            this.mContext = context;
            this.mResource = resource;
            this.mTS = ts;

            SharedPreferences spDeviceSettings = getSharedPreferences(e_spString.DeviceSettings.toString(), MODE_PRIVATE);
            if (ts == 0 || ts == 1) {  //Market or Agent/Customer spinner
                mTextSize = spDeviceSettings.getInt(e_DeviceSettings.aNewGame_lvMarketCustomer_TextSize.toString(), 15);
            }
            if (ts == 2) { //GameType spinner
                mTextSize = spDeviceSettings.getInt(e_DeviceSettings.aNewGame_spnGameType_TextSize.toString(), 15);
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            View view = layoutInflater.inflate(mResource, parent, false);

            TextView tvText1 = (TextView) view.findViewById(R.id.tvText1);
            TextView tvText2 = (TextView) view.findViewById(R.id.tvText2);

            Text2Items t2i = getItem(position);
            tvText1.setText(t2i.text1);
            tvText2.setText(t2i.text2);
            tvText1.setTextSize(mTextSize);
            tvText2.setTextSize(mTextSize);
            // The count column is aligned to the end so that numbers of different lengths line up
            // on the right.
            tvText2.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);

            return view;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            View view = layoutInflater.inflate(mResource, parent, false);

            TextView tvText1 = (TextView) view.findViewById(R.id.tvText1);
            TextView tvText2 = (TextView) view.findViewById(R.id.tvText2);

            Text2Items t2i = getItem(position);
            tvText1.setText(t2i.text1);
            tvText2.setText(t2i.text2);
            tvText1.setTextSize(mTextSize);
            tvText2.setTextSize(mTextSize);
            tvText2.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);

            return view;
        }
    }

    /**
     * Draws CustomDate entries for both date spinners, showing Id and Name in the same idname
     * layout used for markets.
     */
    private class laDate extends ArrayAdapter<CustomDate> {
        private final int mResource;
        private final Context mContext;
        private final int mTextSize;
        public laDate(Context context, int resource, ArrayList<CustomDate> objects) {
            super(context, resource, objects);
            this.mContext = context;
            this.mResource = resource;

            // Reads the preference through the passed context and always uses the market/customer
            // text size, with a default of 15.
            SharedPreferences spDeviceSettings = context.getSharedPreferences(e_spString.DeviceSettings.toString(), MODE_PRIVATE);
            mTextSize = spDeviceSettings.getInt(e_DeviceSettings.aNewGame_lvMarketCustomer_TextSize.toString(), 15);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            View view = layoutInflater.inflate(mResource, parent, false);

            TextView tvId = (TextView) view.findViewById(R.id.tvId);
            TextView tvName = (TextView) view.findViewById(R.id.tvName);

            CustomDate id = getItem(position);
            // String.valueOf turns Id into text for the id column, and btnRefreshClick sends this
            // same Id as StartDate or EndDate.
            tvId.setText(String.valueOf(id.Id));
            tvName.setText(id.Name);
            tvName.setTextSize(mTextSize);

            return view;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // Same layout and text size as getView, so the open list matches the closed spinner.
            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            View view = layoutInflater.inflate(mResource, parent, false);

            TextView tvId = (TextView) view.findViewById(R.id.tvId);
            TextView tvName = (TextView) view.findViewById(R.id.tvName);

            CustomDate id = getItem(position);
            tvId.setText(String.valueOf(id.Id));
            tvName.setText(id.Name);
            tvName.setTextSize(mTextSize);

            return view;
        }
    }

}
