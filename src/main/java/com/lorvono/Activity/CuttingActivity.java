/*
 * Lets the user pick a market and a date, fetch negative amounts from a server, format them into a
 * message that can be shared, and mark a range of game rows as sent or unsent. Setup stores the
 * login token, binds the market and date spinners, and starts the market request. Every network
 * call runs on OkHttp's background threads and posts its results and errors to the main thread
 * through one shared Handler. The game-list reply fills one adapter shared by a list view and two
 * row spinners. The mark-sent request then uses those spinners' selections as a row range.
 */
package com.lorvono.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.lorvono.databinding.ActivityCuttingBinding;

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
 * Callbacks reach the binding, handler and context through the enclosing instance from OkHttp
 * threads, so all three must be set before any request is enqueued.
 */
public class CuttingActivity extends AppCompatActivity {


    /**
     * Set to this activity in onPostCreate; callback lambdas use it for toasts, adapters and the
     * dialog.
     */
    private Context ActivityContext;

    private ActivityCuttingBinding binding;
    /**
     * Bound to the main looper; background callbacks post every view and toast update through it,
     * because views may only be touched on the main thread.
     */
    private Handler uiHandler;
    /**
     * Backing list of laMarket; it is only changed in place, by clear then addAll on the main
     * thread, so the adapter keeps holding the same list object.
     */
    public ArrayList<IdName> alMarket;

    public laIdName laMarket;

    /**
     * Used only in the confirmation dialog text; openWhatsApp builds its target from its own
     * literal, so changing this field alone does not change where the message goes.
     */
    private final String CuttingMobileNumber = "9000000000";

    /**
     * Empty until onCreate reads it; sent with the MarkCuttingSent and GetCuttingListWithStatus
     * requests, while the market and chart requests go without it.
     */
    private String LoginToken = "";
    /**
     * Prefix for the cutting service endpoints; the chart request in btnSendCuttingClick builds a
     * different service path from the same domain.
     */
    private final String BaseAddress = GlobalStaticVariables.Domain + "/srvCutting.svc/";
    private final OkHttpClient OkHTTPObject;

    /**
     * Runs before onCreate, so only fields that need no Context are set here.
     */
    public CuttingActivity() {

        // A request fails through onFailure if connecting or reading takes more than 5 seconds.
        this.OkHTTPObject = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .build();



        // Created empty so laMarket can wrap it in onPostCreate before the market reply arrives.
        this.alMarket = new ArrayList<IdName>();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCuttingBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        SharedPreferences spLogin = getSharedPreferences(e_spString.Login.toString(), MODE_PRIVATE);
        // Read once per creation; an absent key yields an empty string, which is then sent as the
        // token unchanged.
        this.LoginToken = spLogin.getString(getString(R.string.sppm_LoginToken), "");

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // _GetMarket at the end of this method is the first request, so the handler exists before
        // any callback can post to it.
        this.uiHandler = new Handler(Looper.getMainLooper());
        this.ActivityContext = this;


        // The adapter keeps a reference to alMarket, which is why _GetMarket refills that same
        // list and calls notifyDataSetChanged instead of setting a new adapter.
        this.laMarket = new laIdName(this, R.layout.idname, this.alMarket);
        this.binding.spnMarket.setAdapter(this.laMarket);


        // CustomDate builds the list from the count 30 and a day-month-year pattern; each item's
        // Id is sent to the server as the date and its Name is printed in the message.
        ArrayList<CustomDate> alDate = new CustomDate().getPastDateList(30, "dd-MM-yyyy");
        laDate laDate = new laDate(this, R.layout.idname, alDate);
        this.binding.spnDate.setAdapter(laDate);


        // Must come after uiHandler, ActivityContext and laMarket are set, because its callbacks
        // use all three.
        this._GetMarket();//Get market, fill list
    }


    /**
     * Gson fills instances by field name from the chart reply; a missing field keeps the empty
     * text or zero amount, and a zero amount is filtered out later.
     */
    public class CuttingItem {
        public String ItemText = "";
        public float CuttingAmount = 0;
    }

    /**
     * Requests the chart for the selected date and market, formats its negative entries into a
     * message, and offers to share it.
     */
    public void btnSendCuttingClick(View view) {

        String jsonInput;

        try {

            // A null spinner selection, as before the market list has loaded, throws inside this
            // block and ends in the toast below without sending a request.
            JSONObject j = new JSONObject();

            j.put("DDate", ((CustomDate) this.binding.spnDate.getSelectedItem()).Id);
            j.put("MarketId", ((IdName) this.binding.spnMarket.getSelectedItem()).Id);


            jsonInput = j.toString();


        } catch (Exception e1) {
            Toast.makeText(this, "Unable to make input json", Toast.LENGTH_SHORT).show();
            return;

        }



        // Shown before the request so that every callback path below has a dialog to dismiss; each
        // path checks isShowing first.
        final AlertDialog adProgress = new CustomProgressDialog().CreateWaitDialog(this, "Loading Chart \nPlease wait ....").show();
        // Sent without the login token, unlike the cutting service calls.
        Request request = StaticMethods.HTTPRequestBuilder_NoHeader(GlobalStaticVariables.Domain + "/srvChart.svc/GetCuttingList", jsonInput);

        this.OkHTTPObject.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                CuttingActivity.this.uiHandler.post(() -> {
                    if (adProgress.isShowing()) adProgress.dismiss();
                    Toast.makeText(CuttingActivity.this.ActivityContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Read on OkHttp's background thread and before the status check, so the text of a
                // non-200 reply can be shown to the user.
                String responseString = response.body().string();

                if (response.code() != 200) {
                    CuttingActivity.this.uiHandler.post(() -> {
                        if (adProgress.isShowing()) adProgress.dismiss();
                        Toast.makeText(CuttingActivity.this.ActivityContext, responseString, Toast.LENGTH_SHORT).show();


                    });
                    return;

                }

                String strCuttingMessage;

                try {
                    //Throws if the reply is not a JSON array
                    new JSONArray(responseString);




                    // Gson maps each array element to a CuttingItem; any exception during parsing
                    // or formatting falls to the catch below.
                    Gson gson = new Gson();
                    Type type_alCutting = new TypeToken<ArrayList<CuttingItem>>() {
                    }.getType();
                    ArrayList<CuttingItem> alCuttingItem = gson.fromJson(responseString, type_alCutting);


                    // The message starts with the display names of the selected date and market,
                    // each on its own line.
                    strCuttingMessage = ((CustomDate)CuttingActivity.this.binding.spnDate.getSelectedItem()).Name + "\n";
                    strCuttingMessage = strCuttingMessage + ((IdName)CuttingActivity.this.binding.spnMarket.getSelectedItem()).Name + "\n";

                    ArrayList<CuttingItem> alSingleCutting = new ArrayList<>();
                    ArrayList<CuttingItem> alPanaCutting = new ArrayList<>();
                    ArrayList<CuttingItem> alJodiCutting = new ArrayList<>();


                    // Walks the reply from the last item to the first, so within each group
                    // entries are collected in reverse reply order.
                    for(int looper = alCuttingItem.size()-1; looper >= 0; looper--){

                        CuttingItem ci  = alCuttingItem.get(looper);

                        // Keeps only strictly negative amounts; zero, positive and NaN amounts are
                        // skipped. Example: items 5 at -120.4, 12 at 40 and 7 at 0 leave only 5.
                        if(!(ci.CuttingAmount < 0)) continue;

                        // Groups by text length: 1 character goes to single, 3 to pana and 2 to
                        // jodi; any other length is dropped.
                        if(ci.ItemText.length() == 1){
                            alSingleCutting.add(ci);
                        }else if(ci.ItemText.length() == 3){
                            alPanaCutting.add(ci);
                        }else if(ci.ItemText.length() == 2){
                            alJodiCutting.add(ci);
                        }

                    }

                    // Each group sorts ascending, so the most negative amount comes first, e.g.
                    // -300, -120, -50; the sort is stable, so equal amounts keep the reversed
                    // reply order.
                    Collections.sort(alSingleCutting, new Comparator<CuttingItem>() {
                        @Override
                        public int compare(CuttingItem lhs, CuttingItem rhs) {
                           return Float.compare(lhs.CuttingAmount, rhs.CuttingAmount);
                        }
                    });

                    Collections.sort(alPanaCutting, new Comparator<CuttingItem>() {
                        @Override
                        public int compare(CuttingItem lhs, CuttingItem rhs) {
                            return Float.compare(lhs.CuttingAmount, rhs.CuttingAmount);
                        }
                    });

                    Collections.sort(alJodiCutting, new Comparator<CuttingItem>() {
                        @Override
                        public int compare(CuttingItem lhs, CuttingItem rhs) {
                            return Float.compare(lhs.CuttingAmount, rhs.CuttingAmount);
                        }
                    });

                    // A section appears only when its group is non-empty, and the order is always
                    // single, then pana, then jodi.
                    if(alSingleCutting.size() > 0){
                        strCuttingMessage = strCuttingMessage + "SINGLE \n";

                        for(int looper = 0; looper < alSingleCutting.size(); looper++){

                            CuttingItem ci = alSingleCutting.get(looper);
                            // Math.round on a float rounds half up to an int, so -120.4 prints as
                            // -120, -120.5 as -120 and -120.6 as -121.
                            strCuttingMessage = strCuttingMessage + ci.ItemText + " ₹ " + Math.round(ci.CuttingAmount) + "\n";
                        }
                    }

                    if(alPanaCutting.size() > 0){
                        strCuttingMessage = strCuttingMessage + "PANA \n";

                        for(int looper = 0; looper < alPanaCutting.size(); looper++){

                            CuttingItem ci = alPanaCutting.get(looper);
                            strCuttingMessage = strCuttingMessage + ci.ItemText + " ₹ " + Math.round(ci.CuttingAmount) + "\n";
                        }
                    }

                    //Jodi only when the second digit of the market id is 0
                    if(alJodiCutting.size() > 0 &&
                            String.valueOf(((IdName)CuttingActivity.this.binding.spnMarket.getSelectedItem()).Id).charAt(1) == '0'){
                        // Example: market Id 102 becomes the string 102 with 0 at index 1, so jodi
                        // lines are added; Id 112 has 1 there and they are left out.
                        strCuttingMessage = strCuttingMessage + "JODI \n";

                        for(int looper = 0; looper < alJodiCutting.size(); looper++){

                            CuttingItem ci = alJodiCutting.get(looper);
                            strCuttingMessage = strCuttingMessage + ci.ItemText + " ₹ " + Math.round(ci.CuttingAmount) + "\n";
                        }
                    }



                } catch (Exception e) {
                    // Reached by a non-array reply or a Gson or formatting failure; the dialog is
                    // closed and no message is shown.
                    CuttingActivity.this.uiHandler.post(() -> {
                        if (adProgress.isShowing()) adProgress.dismiss();
                        Toast.makeText(CuttingActivity.this.ActivityContext, "Unable to read server reply", Toast.LENGTH_SHORT).show();
                    });
                    return;
                }

                // Copied into a final local because strCuttingMessage is assigned many times and
                // the lambda needs an effectively final value.
                final String strCuttingMessageFinal = strCuttingMessage;
                CuttingActivity.this.uiHandler.post(() -> {
                    if (adProgress.isShowing()) adProgress.dismiss();

                    // Runs on the main thread after the progress dialog is closed, since it builds
                    // a new dialog.
                    CuttingActivity.this._ShowCuttingMessage(strCuttingMessageFinal);

                });
            }
        });
    }

    /**
     * Shows the formatted message plus the number as a Yes/No dialog; only Yes acts, and the
     * builder's buttons close the dialog either way.
     */
    private void _ShowCuttingMessage(final String message) {

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        //Yes button clicked
                        CuttingActivity.this.openWhatsApp(message);
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        //No button clicked


                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityContext);
        builder.setMessage(message
                + "\n Send Whatsapp to \n " + CuttingMobileNumber).setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).show();
    }

    private void openWhatsApp(String message) {

        // Plus signs and spaces are stripped so the number fits the jid extra, which takes it
        // without a plus prefix.
        String toNumber = "919000000000".replace("+", "").replace(" ", "");
        Intent sendIntent = new Intent("android.intent.action.MAIN");
        sendIntent.putExtra("jid", toNumber + "@s.whatsapp.net");//phone number without "+" prefix
        sendIntent.putExtra(Intent.EXTRA_TEXT, message);
        // Replaces the MAIN action given to the constructor, so the intent that starts is a
        // plain-text send.
        sendIntent.setAction(Intent.ACTION_SEND);
        // With the package fixed, no chooser is shown; if that app is missing, startActivity
        // throws ActivityNotFoundException, which is handled below with a toast.
        sendIntent.setPackage("com.whatsapp");
        sendIntent.setType("text/plain");
        try {
            startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "WhatsApp is not installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Marks the selected row range of the selected market and date as sent or unsent, then reloads
     * the game list from the reply.
     */
    public void btnMarkCuttingSentClick(View view) {


        // The button's own label chooses the direction; the cast assumes this handler is attached
        // only to a Button.
        Button b = (Button) view;


        // Filled from this request's reply and then handed to a new adapter on the main thread.
        ArrayList<IdName> alCuttingGame = new ArrayList<IdName>();


        // The market spinner and both row spinners need a selection. The row spinners are filled
        // only by a game-list reply, so before one arrives they have none.
        if (this.binding.spnMarket.getSelectedItem() == null || this.binding.spnRowStart.getSelectedItem() == null
                || this.binding.spnRowEnd.getSelectedItem() == null) {
            Toast.makeText(this, "Unable to make input json", Toast.LENGTH_SHORT).show();
            return;
        }
        int MarketId = ((IdName) this.binding.spnMarket.getSelectedItem()).Id;
        int RowIdStart = ((IdName) this.binding.spnRowStart.getSelectedItem()).Id;
        int RowIdEnd = ((IdName) this.binding.spnRowEnd.getSelectedItem()).Id;


        //Make input json
        String jsonInput;
        try {
            JSONObject jsonObjectInput = new JSONObject();
            jsonObjectInput.put("GameDate", ((CustomDate) this.binding.spnDate.getSelectedItem()).Id);
            jsonObjectInput.put("MarketId", MarketId);
            jsonObjectInput.put("RowIdStart", RowIdStart);
            jsonObjectInput.put("RowIdEnd", RowIdEnd);

            int SentUnsent;

            // The exact label Mark Sent sends 1; any other label, including changed or translated
            // text, sends 0.
            if (b.getText().toString().equals("Mark Sent")) {
                SentUnsent = 1;
            } else {
                SentUnsent = 0;
            }

            jsonObjectInput.put("SentUnSent", SentUnsent);
            jsonInput = jsonObjectInput.toString();


        } catch (JSONException jsonException) {
            Toast.makeText(this, jsonException.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }

        // Authenticated with the token read in onCreate.
        Request request = StaticMethods.HTTPRequestBuilderWithTokenWithInput(this.BaseAddress + "MarkCuttingSent", this.LoginToken
                , jsonInput);


        this.OkHTTPObject.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                CuttingActivity.this.uiHandler.post(() -> Toast.makeText(CuttingActivity.this.ActivityContext, e.getMessage(), Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Read before the status check so error replies can be shown as toasts.
                String responseString = response.body().string();


                if (response.code() != 200) {
                    CuttingActivity.this.uiHandler.post(() -> Toast.makeText(CuttingActivity.this.ActivityContext, responseString, Toast.LENGTH_SHORT).show());
                    return;
                }

                //parse json

                try {
                    // The reply is expected as an array of objects with RowId and GameTextString,
                    // the same shape as the game-list reply.
                    JSONArray jsonArray = new JSONArray(responseString);

                    if (!alCuttingGame.isEmpty()) {
                        alCuttingGame.clear();
                    }


                    // A missing key or wrong type throws on that element; elements read before it
                    // stay in the list.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        IdName item = new IdName();
                        item.Id = jsonArray.getJSONObject(i).getInt("RowId");
                        item.Name = jsonArray.getJSONObject(i).getString("GameTextString");
                        alCuttingGame.add(item);
                    }

                } catch (Exception e) {
                    // Shows the error but does not return, so the list is still bound below with
                    // whatever was read, possibly nothing.
                    CuttingActivity.this.uiHandler.post(() -> Toast.makeText(CuttingActivity.this.ActivityContext, e.getMessage(), Toast.LENGTH_SHORT).show());
                }

                //fill the listview
                CuttingActivity.this.uiHandler.post(() -> {

                    // One adapter serves the list view and both row spinners; setting a new
                    // adapter on a spinner resets its selection to the first row when the list is
                    // non-empty.
                    laIdName laCuttingGame = new laIdName(CuttingActivity.this.ActivityContext, R.layout.idname, alCuttingGame);

                    CuttingActivity.this.binding.lvCuttingGameStatus.setAdapter(laCuttingGame);

                    CuttingActivity.this.binding.spnRowStart.setAdapter(laCuttingGame);
                    CuttingActivity.this.binding.spnRowEnd.setAdapter(laCuttingGame);
                });

            }
        });

    }

    /**
     * Reloads the game list for the current market and date.
     */
    public void btnShowCuttingStatusClick(View view) {

        this._GetCuttingGameList();

    }

    /**
     * INVISIBLE keeps each panel's layout space, unlike GONE. Only the branch that shows the mark
     * panel reloads the game list, so the row spinners get filled before marking.
     */
    public void btnOptionClick(View view) {
        //It toggles between "Mark Cutting" and "Show Cutting"

        if (this.binding.llMarkCuttingSent.getVisibility() == View.VISIBLE) {
            //Hide mark cutting, Show cutting list

            this.binding.llMarkCuttingSent.setVisibility(View.INVISIBLE);
            this.binding.llShowCuttingGame.setVisibility(View.VISIBLE);

        } else {
            //Show mark cutting, hide cutting list

            this.binding.llMarkCuttingSent.setVisibility(View.VISIBLE);
            this.binding.llShowCuttingGame.setVisibility(View.INVISIBLE);

            _GetCuttingGameList();

        }

    }

    private void _GetCuttingGameList() {
        //Get game list, fill the cutting list and row spinners

        ArrayList<IdName> alCuttingGame = new ArrayList<IdName>();

        // Until the market list has loaded, the spinner has no selection.
        if (this.binding.spnMarket.getSelectedItem() == null) {
            // No request is sent in this case.
            Toast.makeText(this, "Unable to make input json", Toast.LENGTH_SHORT).show();
            return;
        }
        int MarketId = ((IdName) this.binding.spnMarket.getSelectedItem()).Id;

        //Make input json
        String jsonInput;
        try {
            JSONObject jsonObjectInput = new JSONObject();
            jsonObjectInput.put("GameDate", ((CustomDate) this.binding.spnDate.getSelectedItem()).Id);
            jsonObjectInput.put("MarketId", MarketId);

            jsonInput = jsonObjectInput.toString();

        } catch (JSONException jsonException) {
            Toast.makeText(this, jsonException.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }

        // Same token and reply handling as MarkCuttingSent, but without the row range or sent
        // flag.
        Request request = StaticMethods.HTTPRequestBuilderWithTokenWithInput(this.BaseAddress + "GetCuttingListWithStatus", this.LoginToken
                , jsonInput);


        this.OkHTTPObject.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                CuttingActivity.this.uiHandler.post(() -> Toast.makeText(CuttingActivity.this.ActivityContext, e.getMessage(), Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseString = response.body().string();


                if (response.code() != 200) {
                    CuttingActivity.this.uiHandler.post(() -> Toast.makeText(CuttingActivity.this.ActivityContext, responseString, Toast.LENGTH_SHORT).show());
                    return;
                }

                //parse json

                try {
                    // Parsed into alCuttingGame on the background thread; the list reaches views
                    // only inside the posted lambda.
                    JSONArray jsonArray = new JSONArray(responseString);

                    if (!alCuttingGame.isEmpty()) {
                        alCuttingGame.clear();
                    }


                    for (int i = 0; i < jsonArray.length(); i++) {
                        IdName item = new IdName();
                        item.Id = jsonArray.getJSONObject(i).getInt("RowId");
                        item.Name = jsonArray.getJSONObject(i).getString("GameTextString");
                        alCuttingGame.add(item);
                    }

                } catch (Exception e) {
                    // Does not return; the adapter is still set with the items read before the
                    // failure.
                    CuttingActivity.this.uiHandler.post(() -> Toast.makeText(CuttingActivity.this.ActivityContext, e.getMessage(), Toast.LENGTH_SHORT).show());
                }

                //fill the listview
                CuttingActivity.this.uiHandler.post(() -> {

                    laIdName laCuttingGame = new laIdName(CuttingActivity.this.ActivityContext, R.layout.idname, alCuttingGame);

                    CuttingActivity.this.binding.lvCuttingGameStatus.setAdapter(laCuttingGame);

                    CuttingActivity.this.binding.spnRowStart.setAdapter(laCuttingGame);
                    CuttingActivity.this.binding.spnRowEnd.setAdapter(laCuttingGame);
                });

            }
        });
    }





    private void _GetMarket() {
        // A GET with no token and no body; the reply is expected as an array of objects with Id
        // and Name.
        Request request = StaticMethods.HTTPRequestBuilder_NoHeaderNoInputGet(BaseAddress + "GetMarket");


        this.OkHTTPObject.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                CuttingActivity.this.uiHandler.post(() -> Toast.makeText(CuttingActivity.this.ActivityContext, e.getMessage(), Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseString = response.body().string();

                if (response.code() != 200) {
                    CuttingActivity.this.uiHandler.post(() -> Toast.makeText(CuttingActivity.this.ActivityContext, responseString, Toast.LENGTH_SHORT).show());
                    return;
                }

                //parse json

                ArrayList<IdName> alMarketReply = new ArrayList<>();
                try {
                    JSONArray jsonArray = new JSONArray(responseString);

                    // The markets replace the list on the main thread below, so repeated calls do
                    // not duplicate them.

                    for (int i = 0; i < jsonArray.length(); i++) {
                        IdName item = new IdName();
                        // Items are built off the main thread into a local list, so the adapter's
                        // list is never changed from a background thread.
                        item.Id = jsonArray.getJSONObject(i).getInt("Id");
                        item.Name = jsonArray.getJSONObject(i).getString("Name");

                        alMarketReply.add(item);
                    }

                } catch (Exception e) {
                    // Does not return: items read before the failure still replace the market
                    // list, and a reply that fails at once leaves the list empty.
                    CuttingActivity.this.uiHandler.post(() -> Toast.makeText(CuttingActivity.this.ActivityContext, e.getMessage(), Toast.LENGTH_SHORT).show());
                }

                CuttingActivity.this.uiHandler.post(() -> {
                    // Clearing before addAll makes each reply replace the list rather than extend
                    // it; notifyDataSetChanged then redraws the market spinner.
                    CuttingActivity.this.alMarket.clear();
                    CuttingActivity.this.alMarket.addAll(alMarketReply);
                    CuttingActivity.this.laMarket.notifyDataSetChanged();
                });
            }
        });


    }

    //Classes

    public class IdName {
        /**
         * Id is the numeric key sent to the server and shown in tvId; Name is the label shown and
         * printed in messages.
         */
        int Id;
        String Name;
    }


    /**
     * Inflates a fresh idname row for every position and fills tvId and tvName; convertView is not
     * reused.
     */
    private class laIdName extends ArrayAdapter<IdName> {

        private final Context mContext;
        private final int mResource;
        private final int mTextSize;

        public laIdName(Context context, int resource, ArrayList<IdName> objects) {
            super(context, resource, objects);
            this.mContext = context;
            this.mResource = resource;

            // Read once per adapter; the key here is a literal, while laDate takes its key from
            // e_DeviceSettings.
            SharedPreferences spDeviceSettings = CuttingActivity.this.getSharedPreferences(e_spString.DeviceSettings.toString(), MODE_PRIVATE);
            // Defaults to 20 when unset; setTextSize with one argument treats the value as scaled
            // pixels.
            int mTextSize = spDeviceSettings.getInt("lvMarketCustomer_TextSize", 20);
            this.mTextSize = mTextSize;


        }

        /**
         * getView draws the closed spinner or list row and getDropDownView each row of the open
         * list; both build the same view.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(this.mContext);

            View view = inflater.inflate(this.mResource, parent, false);

            TextView tvId = (TextView) view.findViewById(R.id.tvId);
            TextView tvName = (TextView) view.findViewById(R.id.tvName);


            IdName item = getItem(position);
            tvId.setText(String.valueOf(item.Id));
            tvName.setText(item.Name);

            tvName.setTextSize(this.mTextSize);

            return view;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {


            LayoutInflater inflater = LayoutInflater.from(this.mContext);

            View view = inflater.inflate(this.mResource, parent, false);

            TextView tvId = (TextView) view.findViewById(R.id.tvId);
            TextView tvName = (TextView) view.findViewById(R.id.tvName);


            IdName item = getItem(position);
            tvId.setText(String.valueOf(item.Id));
            tvName.setText(item.Name);

            tvName.setTextSize(this.mTextSize);


            return view;
        }
    }

    /**
     * Same row layout as laIdName but for CustomDate items, with its own size setting that
     * defaults to 15 and is read from the passed context's preferences.
     */
    private class laDate extends ArrayAdapter<CustomDate> {

        private final Context mContext;
        private final int mResource;
        private final int mTextSize;

        public laDate(Context context, int resource, ArrayList<CustomDate> objects) {
            super(context, resource, objects);
            this.mContext = context;
            this.mResource = resource;

            SharedPreferences spDeviceSettings = context.getSharedPreferences(e_spString.DeviceSettings.toString(), MODE_PRIVATE);

            // Get from the SharedPreferences
            int mTextSize = spDeviceSettings.getInt(e_DeviceSettings.aNewGame_lvMarketCustomer_TextSize.toString(), 15);
            this.mTextSize = mTextSize;


        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(this.mContext);

            View view = inflater.inflate(this.mResource, parent, false);

            TextView tvId = (TextView) view.findViewById(R.id.tvId);
            TextView tvName = (TextView) view.findViewById(R.id.tvName);


            // Id and Name come from CustomDate; the cast repeats the adapter's element type.
            CustomDate item = (CustomDate) getItem(position);
            tvId.setText(String.valueOf(item.Id));
            tvName.setText(item.Name);

            tvName.setTextSize(mTextSize);

            return view;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {


            LayoutInflater inflater = LayoutInflater.from(this.mContext);

            View view = inflater.inflate(this.mResource, parent, false);

            TextView tvId = (TextView) view.findViewById(R.id.tvId);
            TextView tvName = (TextView) view.findViewById(R.id.tvName);


            CustomDate item = (CustomDate) getItem(position);
            tvId.setText(String.valueOf(item.Id));
            tvName.setText(item.Name);

            tvName.setTextSize(mTextSize);


            return view;
        }
    }


}
