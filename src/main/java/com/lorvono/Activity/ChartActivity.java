/*
 * Shows a grid chart of bet totals for a chosen date, market and agent, and turns the negative
 * cutting amounts for a date and market into a text that can be shared. onPostCreate loads the
 * chart settings from shared preferences, binds the three spinners and starts background fetches
 * of the market and agent lists. The chart button then posts the selections to the chart service.
 * OkHttp delivers every reply off the main thread, so each callback parses there and hands all
 * view and adapter changes to uiHandler. The chart reply fills alPana, which the painting step,
 * the colour rule and each cell's click handler all read by index.
 */
package com.lorvono.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridLayout;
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
import com.lorvono.Utils.e_ScreenSize;
import com.lorvono.Utils.e_spString;
import com.lorvono.databinding.ActivityChartBinding;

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
 * Holds the chart settings, the spinner lists and the last chart reply; the nested classes are the
 * shapes that the JSON replies are mapped into.
 */
public class ChartActivity extends AppCompatActivity {
    /**
     * One chart cell from ChartData. Gson fills these fields by matching JSON member names to
     * field names, so renaming a field makes it read a different member or keep its default.
     */
    public class Pana {
        public String ItemText = "";
        public float TotalBetAmount = 0;
        public float CuttingAmount = 0;
        public int Hits = 0;
        /**
         * Per-agent split of this cell's bets. The cell's tap dialog shows it, and the
         * jodi-into-single fold merges it by agent name.
         */
        public ArrayList<LevelAgent> levelAgentList = new ArrayList<>();

    }


    /**
     * One agent's share of a cell; AgentName is the key that the fold matches on.
     */
    public class LevelAgent {
        public String AgentName = "";
        public float AgentBetAmount = 0;
    }

    /**
     * One entry of the GetCuttingList reply, mapped by Gson the same way as Pana; only entries
     * with a negative CuttingAmount reach the message.
     */
    public class CuttingItem {
        public String ItemText = "";
        public float CuttingAmount = 0;

    }

    /**
     * The cutting dialog shows this number, and openWhatsApp puts a 91 prefix before it to form
     * the recipient.
     */
    private final String CuttingMobileNumber = "5550100100";
    /**
     * Spinner item for markets and agents, built by hand from each reply object's Id and Name. Id
     * is what the requests send, and the second decimal digit of a market Id also decides how jodi
     * rows are handled.
     */
    public class IdName {
        int Id;
        String Name;
    }
    private ActivityChartBinding binding;
    class ChartItem {
        public String Item = "";
        public float Amount = 0;
    }
    /**
     * Main-thread handler created in onPostCreate; every network callback goes through it to touch
     * views or adapters.
     */
    private Handler uiHandler;
    private Context ActivityContext;

    /**
     * Pixel widths for the text cell and the amount cell, read from device settings with defaults
     * 50 and 80.
     */
    public int ChartPanaText_width;
    public int ChartPanaAmount_width;
    /**
     * 0 paints cells by the profit-loss factor and 1 by the fixed line thresholds below; any other
     * value leaves every cell uncoloured.
     */
    public int Chart_ColourScheme;
    /**
     * Bet thresholds for the line scheme. For SP, DP and jodi rows the 3 value gives red, 2 yellow
     * and 1 green, tested from 3 down.
     */
    public int Chart_LineSingle;
    public int Chart_LineSP1;
    public int Chart_LineSP2;
    public int Chart_LineSP3;
    public int Chart_LineDP1;
    public int Chart_LineDP2;
    public int Chart_LineDP3;
    public int Chart_LineSangam;
    public int Chart_LineJodi1;
    public int Chart_LineJodi2;
    public int Chart_LineJodi3;
    public int ChartItem_TextSize;
    /**
     * When this is 1, jodi rows are hidden; for markets whose id has '0' as its second digit, each
     * jodi's amounts are also folded into its matching single.
     */
    public int Chart_ShowJodiAsSingle;

    /**
     * Parsed ChartData of the last chart reply. It is written on the OkHttp thread before the
     * paint task is posted, then read by the painter and by every cell's click handler.
     */
    public ArrayList<Pana> alPana;
    /**
     * Service root for the four endpoints used here: GetFullChart, GetCuttingList, GetMarket and
     * GetAgent_WithAll.
     */
    private final String BaseAddress = GlobalStaticVariables.Domain + "/srvChart.svc/";
    /**
     * One client serves all calls; a connect or read taking over 10 seconds ends in onFailure,
     * whose message is toasted.
     */
    private final OkHttpClient OkHTTPObject = new OkHttpClient().newBuilder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build();

    /**
     * Backing list of the market adapter. It is changed only on the main thread, and
     * notifyDataSetChanged follows each change.
     */
    public ArrayList<IdName> alMarket = new ArrayList<>();
    public laIdName laMarket;

    /**
     * Backing list of the agent adapter, kept under the same main-thread rule as alMarket.
     */
    public  ArrayList<IdName> alAgent =new ArrayList<>();
    public laIdName laAgent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityChartBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

       // Only the listener is set here. The settings, handler and adapters it relies on come from
       // onPostCreate, which Android runs after onCreate and onStart.
       binding.btnShowChart.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               _GetChart();
           }
       });

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        //Initiate global variables of the activity
        uiHandler = new Handler(Looper.getMainLooper());
        // Network callbacks use ActivityContext for their toasts and the cutting dialog.
        ActivityContext = this;
        // Each setting falls back to the default shown when its key was never saved.
        SharedPreferences spDeviceSettings = getSharedPreferences(e_spString.DeviceSettings.toString(), MODE_PRIVATE);
        ChartPanaText_width = spDeviceSettings.getInt(e_DeviceSettings.aChart_PanaText_Width.toString(), 50);
        ChartPanaAmount_width = spDeviceSettings.getInt(e_DeviceSettings.aChart_PanaAmount_Width.toString(), 80);
        Chart_ColourScheme = spDeviceSettings.getInt(e_DeviceSettings.aChart_ColourScheme.toString(), 0);
        Chart_LineSingle = spDeviceSettings.getInt(e_DeviceSettings.aChart_LineSingle.toString(), 1000);
        Chart_LineSP1 = spDeviceSettings.getInt(e_DeviceSettings.aChart_LineSP1.toString(), 500);
        Chart_LineSP2 = spDeviceSettings.getInt(e_DeviceSettings.aChart_LineSP2.toString(), 500);
        Chart_LineSP3 = spDeviceSettings.getInt(e_DeviceSettings.aChart_LineSP3.toString(), 500);
        Chart_LineDP1 = spDeviceSettings.getInt(e_DeviceSettings.aChart_LineDP1.toString(), 500);
        Chart_LineDP2 = spDeviceSettings.getInt(e_DeviceSettings.aChart_LineDP2.toString(), 500);
        Chart_LineDP3 = spDeviceSettings.getInt(e_DeviceSettings.aChart_LineDP3.toString(), 500);
        Chart_LineSangam = spDeviceSettings.getInt(e_DeviceSettings.aChart_LineSangam.toString(), 100);
        Chart_LineJodi1 = spDeviceSettings.getInt(e_DeviceSettings.aChart_LineJodi1.toString(), 500);
        Chart_LineJodi2 = spDeviceSettings.getInt(e_DeviceSettings.aChart_LineJodi2.toString(), 500);
        Chart_LineJodi3 = spDeviceSettings.getInt(e_DeviceSettings.aChart_LineJodi3.toString(), 500);
        ChartItem_TextSize = spDeviceSettings.getInt(e_DeviceSettings.aChartItem_TextSize.toString(), 12);
        Chart_ShowJodiAsSingle  = spDeviceSettings.getInt(e_DeviceSettings.aChart_ShowJodiAsSingle.toString(), 0);


        //Fill markets combo
        laMarket = new laIdName(this, R.layout.idname,alMarket);
        // The adapter wraps alMarket itself, so later replies fill that same list in place.
        binding.spnMarket.setAdapter(laMarket);

        //Fill agent combo
        laAgent = new laIdName(this, R.layout.idname,alAgent);
        binding.spnAgent.setAdapter(laAgent);

        //Fill date combo
        CustomDate cd = new CustomDate();
        // Thirty past dates in dd-MM-yyyy form; each CustomDate's Id is sent as DDate and its Name
        // heads the cutting message.
        ArrayList<CustomDate> alDate = cd.getPastDateList(30,"dd-MM-yyyy");
        laDate laDate = new laDate(this, R.layout.idname, alDate);
        binding.spnDate.setAdapter(laDate);

        //Fill Agent and market combo
        _GetMarket();
        // Both fetches must start after the adapters and uiHandler exist, because their replies
        // post into them; the two run independently and may finish in either order.
        _GetAgent();

    }

    /**
     * Walks the view tree depth first. Each non-group view whose id entry name is one of tv0 to
     * tv10 gets that name as its text, e.g. a TextView with id tv3 shows "tv3". The entry name is
     * the part after ":id/" in the full resource name.
     */
    public void recursiveLoopChildren(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof ViewGroup) {

                recursiveLoopChildren((ViewGroup) child);

            } else {
                if (child != null) {
                    int lpr;
                    for (lpr=10;lpr>=0;lpr--) {
                        String TextViewName = "tv" + lpr;
                        String ChildFullName = child.getResources().getResourceName(child.getId());
                        String ChildResourceName = ChildFullName.split(":id/")[1];
                        if (ChildResourceName.equals(TextViewName)) {
                            TextView oTV = (TextView) child;
                            oTV.setText(TextViewName);
                        }
                    }

                }
            }
        }
    }

    /**
     * Sends the selected date, market and agent to GetFullChart and parses the reply into alPana
     * and Vyapar. It may fold jodi amounts into singles, then rebuilds the grid on the main
     * thread; each exit path dismisses the wait dialog.
     */
    private void _GetChart() {
        // Until the market and agent lists have loaded, the spinners have no selection.
        if (binding.spnMarket.getSelectedItem() == null || binding.spnAgent.getSelectedItem() == null) {
            Toast.makeText(this, "Unable to make input json", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is shown before the request and captured by every callback branch, so
        // whichever branch ends the call can close it.
        AlertDialog adProgress = new CustomProgressDialog().CreateWaitDialog(this, "Loading Chart \nPlease wait ....").show();

        //In : JSONObject {DDate, MarketId, AgentId}
        //Out: JSONObject {ChartData : [Pana, ...], Vyapar}
        JSONObject jsonObjectInput = new JSONObject();
        String jsonInput = "";
        int MarketId = ((IdName) binding.spnMarket.getSelectedItem()).Id;
        int AgentId = ((IdName) binding.spnAgent.getSelectedItem()).Id;
        try {
            jsonObjectInput.put("DDate", ((CustomDate) binding.spnDate.getSelectedItem()).Id);
            jsonObjectInput.put("MarketId", MarketId);
            jsonObjectInput.put("AgentId", AgentId);
            jsonInput = jsonObjectInput.toString();
        } catch (JSONException jsonException) {
            Toast.makeText(this, jsonException.getMessage(), Toast.LENGTH_SHORT).show();

        }

        // If building the JSON failed, jsonInput is still empty and the request goes out with that
        // body.
        Request request = StaticMethods.HTTPRequestBuilder_NoHeader(BaseAddress + "GetFullChart", jsonInput);
        OkHTTPObject.newCall(request).enqueue(new Callback() {
            // Fields of the callback object. Vyapar is set on the OkHttp thread and read by the
            // paint task; lpr_alChart is one index shared by all cell click handlers, and each
            // handler resets it before use.
            float Vyapar = 0;
            int lpr_alChart = 0;

            @Override
            public void onFailure(Call call, IOException e) {
                //Failure message
                uiHandler.post(() -> {
                    if (adProgress.isShowing()) {
                        adProgress.dismiss();
                    }
                    Toast.makeText(ActivityContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check, so a non-200 reply's text can be shown
                // as the toast.
                String responseString = response.body().string();
                JSONObject jsonObjectOutput = new JSONObject();

                if (response.code() == 200) {
                    try {
                        jsonObjectOutput = new JSONObject(responseString);
                        Gson gson = new Gson();
                        Type type_alPana = new TypeToken<ArrayList<Pana>>() {
                        }.getType();
                        // ChartData is read as a string and handed to Gson for a second parse into
                        // the Pana list.
                        alPana = gson.fromJson(jsonObjectOutput.getString("ChartData"), type_alPana);
                        // Float.parseFloat throws on a missing or non-numeric Vyapar; the catch
                        // below then toasts the error, and the old grid stays on screen.
                        Vyapar = Float.parseFloat(jsonObjectOutput.getString("Vyapar"));


                        //Under the setting of show jodi as single
                        if(Chart_ShowJodiAsSingle == 1 && (String.valueOf(MarketId).charAt(1)) == '0') {

                            // Folding runs only when the setting is 1 and the market id's second
                            // digit is '0': id 205 folds, id 215 does not. Jodis are found by
                            // their two-character ItemText, scanned from the end of the list.
                            for (int a= alPana.size()-1;a>=0;a--) {
                                // The inner loop steps b by 32 and then by 1, i.e. by 33, visiting
                                // indexes 0, 33, 66 and so on, the first row of each column. A
                                // jodi "47" therefore merges into whichever of those heads has
                                // text "4".
                                if (alPana.get(a).ItemText.length()==2) {
                                    //Singles are at the top of every 33 item column
                                    for (int b = 0; b < alPana.size(); b += 32, b++) {
                                        //Then grab this single item
                                        if (alPana.get(b).ItemText.length() == 1) {
                                            String s = String.valueOf(alPana.get(a).ItemText.charAt(0));
                                            if (alPana.get(b).ItemText.equals(s)) {
                                                Pana p_Single = alPana.get(b);
                                                Pana p_Jodi = alPana.get(a);

                                                // Only TotalBetAmount and the agent list are merged;
                                                // CuttingAmount and Hits of the single stay as
                                                // received.
                                                p_Single.TotalBetAmount += p_Jodi.TotalBetAmount;
                                                //Add the Agents and their amount to the list
                                                for (int x = (p_Jodi.levelAgentList.size()-1);x>=0;x--) {
                                                    // Agents merge by name: a match adds the jodi
                                                    // agent's amount to the single's entry, and scanning
                                                    // down to index 0 without a match appends it.
                                                    // Example: single [A 100] and jodi [A 50, B 20] give
                                                    // [A 150, B 20].
                                                    LevelAgent l = p_Jodi.levelAgentList.get(x);

                                                    //The first agent starts the single's empty list
                                                    if (p_Single.levelAgentList.size()==0) {
                                                        // The jodi's own LevelAgent object is appended
                                                        // rather than a copy, so both cells then hold the
                                                        // same instance.
                                                        p_Single.levelAgentList.add(l);
                                                        continue;
                                                    }

                                                    for (int y=(p_Single.levelAgentList.size()-1);y>=0;y--) {
                                                        LevelAgent l1 = p_Single.levelAgentList.get(y);
                                                        if (l.AgentName.equals(l1.AgentName)) {
                                                            //Increase the amount
                                                            l1.AgentBetAmount+=l.AgentBetAmount;
                                                            p_Single.levelAgentList.set(y,l1);
                                                            break;
                                                        }else {
                                                            //Add the element
                                                            if (y==0) {
                                                                p_Single.levelAgentList.add(l);

                                                            }
                                                        }
                                                    }
                                                }


                                                // p_Single is already the object at index b, so this
                                                // set leaves the list as it is apart from the
                                                // in-place edits.
                                                alPana.set(b,p_Single);

                                            }
                                        }
                                    }
                                }
                            }
                        }




                    } catch (Exception e) {
                        // Any parse or fold exception ends here with its message toasted; nothing
                        // is posted for painting.
                        uiHandler.post(() -> {
                            if (adProgress.isShowing()) {
                                adProgress.dismiss();
                            }
                            Toast.makeText(ActivityContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                        });
                        return;
                    }

                } else {
                    //Error message
                    uiHandler.post(() -> {
                        if (adProgress.isShowing()) {
                            adProgress.dismiss();
                        }
                        Toast.makeText(ActivityContext, responseString, Toast.LENGTH_SHORT).show();
                    });
                    return;
                }


                // Painting runs on the main thread once alPana and Vyapar are final; the old cells
                // are removed first so that repeated loads do not stack.
                uiHandler.post(() -> {
                    binding.glChart.removeAllViews();

                    //Paint the items
                    int row = 0;
                    int col = 0;

                    // Nine times the column's row-0 bet, e.g. a head bet of 100 gives 900; it
                    // feeds the colour of every later row in that column.
                    double SingleValan = 0;

                    // from palette: accent color (dark to light)
                    String ChartBaseColour = "FF3D00";
                    int ChartColourA1 = Color.parseColor("#3F" + ChartBaseColour);
                    int ChartColourA2 = Color.parseColor("#5F" + ChartBaseColour);
                    int ChartColourA3 = Color.parseColor("#8F" + ChartBaseColour);
                    int ChartColourA4 = Color.parseColor("#AF" + ChartBaseColour);
                    int ChartColourA5 = Color.parseColor("#FF" + ChartBaseColour);

                    // Vyapar is rounded for display only; the colours use the unrounded value.
                    binding.tvVyapar.setText(String.valueOf(Math.round(Vyapar)));

                   // A '1' as the market id's second digit, e.g. id 213, hides rows 23 and beyond
                   // regardless of the jodi setting.
                   Boolean flag_IsMarketClose = String.valueOf(MarketId).charAt(1)=='1';
                    // Exactly 330 entries are drawn, ten columns of 33 rows. Index 40 lands on row
                    // 7 of the second column, in grid columns 2 and 3, because each pana column
                    // takes a text column and an amount column.
                    for (int lpr = 0; lpr <= 329; lpr++) {
                        Pana item = alPana.get(lpr);

                        //Show specific items
                        if( row == 0) {
                            // Set once at row 0 of each column and reset to 0 when the column
                            // ends.
                            SingleValan = alPana.get(lpr).TotalBetAmount * 9;
                        }

                        //Get the appropriate colour
                        int intColor = _GetColourForPanaOnChart(row, Vyapar, alPana.get(lpr).TotalBetAmount,SingleValan);

                        //Create the panatext
                        TextView tvPanaText = new TextView(ChartActivity.this);
                        TextView tvTotalAmount = new TextView(ChartActivity.this);

                        tvPanaText.setText(alPana.get(lpr).ItemText);
                        // Math.round on a float returns an int, so 12.5 shows as 13 and the text
                        // never has a decimal point.
                        tvTotalAmount.setText(String.valueOf(Math.round(alPana.get(lpr).TotalBetAmount)));

                        //Show cutting amount as well when it is negative
                        if (item.CuttingAmount < 0) {
                            // A negative cutting gives the cell two lines, the rounded total above
                            // the rounded cutting, e.g. "1200" over "-300".
                            tvTotalAmount.setText(Math.round(item.TotalBetAmount)+"\n"+Math.round(item.CuttingAmount));
                        }

                        //Make the layout align properly
                        GridLayout.LayoutParams lpText = new GridLayout.LayoutParams();
                        GridLayout.LayoutParams lpAmount = new GridLayout.LayoutParams();
                        // Widths are raw pixels from settings; the text and amount cells share the
                        // row index and sit in adjacent columns.
                        lpText.width = ChartPanaText_width;
                        lpText.height = GridLayout.LayoutParams.WRAP_CONTENT;
                        // Both specs carry weight 1, so the grid spreads spare space evenly across
                        // rows and columns.
                        lpText.rowSpec = GridLayout.spec(row, 1, 1f);
                        lpText.columnSpec = GridLayout.spec(col, 1, 1f);
                        lpText.setMarginStart(5);
                        tvPanaText.setBackgroundColor(intColor);
                        tvPanaText.setGravity(Gravity.START);
                        tvPanaText.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                        tvPanaText.setTextSize(ChartItem_TextSize);
                        // Colour 0 is fully transparent, so only coloured cells switch to black
                        // text.
                        if (intColor != 0) {
                            tvPanaText.setTextColor(Color.BLACK);
                        }

                        lpAmount.width = ChartPanaAmount_width;
                        lpAmount.height = GridLayout.LayoutParams.WRAP_CONTENT;
                        lpAmount.rowSpec = GridLayout.spec(row, 1, 1f);
                        lpAmount.columnSpec = GridLayout.spec(col + 1, 1, 1f);
                        lpAmount.setMarginEnd(5);
                        tvTotalAmount.setBackgroundColor(intColor);
                        tvTotalAmount.setGravity(Gravity.START);
                        tvTotalAmount.setTextAlignment(TextView.TEXT_ALIGNMENT_VIEW_END);
                        tvTotalAmount.setTextSize(ChartItem_TextSize);
                        if (intColor != 0) {
                            tvTotalAmount.setTextColor(Color.BLACK);
                        }

                        tvPanaText.setLayoutParams(lpText);
                        tvTotalAmount.setLayoutParams(lpAmount);
                        // Tapping a text cell opens a dialog, titled with the pana text, that
                        // lists each agent and its amount for that pana.
                        tvPanaText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //Show agent bet wise
                                String GameDetails = "";
                                try {
                                    // The index is found by matching text from the end, so when
                                    // two entries share a text the later one is shown; with no
                                    // match the index ends at -1, and the catch toasts the
                                    // exception.
                                    for (lpr_alChart = 329; lpr_alChart >= 0; lpr_alChart--) {
                                        if (alPana.get(lpr_alChart).ItemText.equals(tvPanaText.getText().toString()))
                                            break;
                                    }
                                    for (int i = 0; i < alPana.get(lpr_alChart).levelAgentList.size(); i++) {
                                        // AgentBetAmount is concatenated as a float, so 50 shows
                                        // as 50.0.
                                        GameDetails += alPana.get(lpr_alChart).levelAgentList.get(i).AgentName + " : " + alPana.get(lpr_alChart).levelAgentList.get(i).AgentBetAmount + "\n";
                                    }
                                    AlertDialog.Builder builder = new AlertDialog.Builder(ChartActivity.this);
                                    builder.setMessage(GameDetails);
                                    builder.setTitle(tvPanaText.getText().toString());
                                    builder.show();
                                } catch (Exception ex) {
                                    Toast.makeText(ChartActivity.this, ex.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        });

                        //if the market is close then check market id xy1
                        if (flag_IsMarketClose) {
                            //if jodi then skip
                            if (row <= 22) {
                                binding.glChart.addView(tvPanaText);
                                binding.glChart.addView(tvTotalAmount);
                            }
                        }
                        else {
                            //if the show jodi as single option is not marked, then draw the chart normally
                            if (Chart_ShowJodiAsSingle == 0) {
                                binding.glChart.addView(tvPanaText);
                                binding.glChart.addView(tvTotalAmount);
                            } else {
                                //Draw the chart by truncating the jodi
                                if (row <= 22) {
                                    binding.glChart.addView(tvPanaText);
                                    binding.glChart.addView(tvTotalAmount);
                                }
                            }
                        }

                        //Increase the counter and check if there are 33 rows done
                        row++;
                        // After row 32 the next entry starts a new column two grid columns to the
                        // right, with SingleValan reset.
                        if (row >= 33) {
                            row = 0;
                            col += 2;
                            SingleValan = 0;
                        }

                    }

                    //Stop dialog once work finishes
                    if (adProgress.isShowing()) {
                        adProgress.dismiss();
                    }
                });



            }

        });
    }

    /**
     * Returns a background colour for one cell, or 0 for none, using the scheme setting, the
     * cell's row band and its bet.
     */
    private int _GetColourForPanaOnChart(int row, float Vyapar, float Bet, double SingleValan) {
      //Based upon the situation colour the row
        //default is no colour set by default

        int intColor = 0;
        double ProfitLossFactor = 0;
        String ChartBaseColour = "FF3D00";

        // Rows map to bands: 0 single, 1 to 12 SP, 13 to 21 DP, 22 SNG, 23 to 32 jodi. The band
        // sets the multiplier in scheme 0 and the threshold set in scheme 1.
        switch (Chart_ColourScheme) {
            case 0: {
                // The five shades share one RGB value and differ only in the alpha byte, rising
                // from 3F to FF, so higher factors paint more opaque.
                int ChartColourA1 = Color.parseColor("#3F" + ChartBaseColour);
                int ChartColourA2 = Color.parseColor("#5F" + ChartBaseColour);
                int ChartColourA3 = Color.parseColor("#8F" + ChartBaseColour);
                int ChartColourA4 = Color.parseColor("#AF" + ChartBaseColour);
                int ChartColourA5 = Color.parseColor("#FF" + ChartBaseColour);

                //based upon the intensity colour it
                if (row == 0) {
                    //Single
                    if ((((double) (9 * Bet)) / Vyapar) > 0.5) {
                        // Singles get factor 2 or 0, so they can only reach shade A2. Example: Bet
                        // 600 with Vyapar 10000 gives 5400/10000 = 0.54, above 0.5, so shade A2.
                        ProfitLossFactor = 2;
                    }
                } else if (row >= 1 && row <= 12) {
                    //SP
                    ProfitLossFactor = ((SingleValan + (150 * Bet)) / Vyapar);
                } else if (row >= 13 && row <= 21) {
                    //DP
                    ProfitLossFactor = ((SingleValan + (300 * Bet)) / Vyapar);

                } else if (row == 22) {
                    //SNG
                    ProfitLossFactor = ((SingleValan + (1000 * Bet)) / Vyapar);

                } else if (row >= 23 && row <= 32) {
                    //Jodi
                    if ((SingleValan + (90 * Bet)) / Vyapar > 0.5) {
                        // Jodis also add the column's SingleValan, so a heavy single can mark
                        // jodis in its column even when their own bets are small.
                        ProfitLossFactor = 2;
                    }
                }
                // Tested from 5 down, so each factor gets the highest band it reaches, and below 1
                // stays 0. With SingleValan 900 and Vyapar 10000, an SP bet of 100 gives 1.59
                // (A1), a DP bet of 100 gives 3.09 (A3) and an SNG bet of 50 gives 5.09 (A5).
                if (ProfitLossFactor >= 5) {
                    intColor = ChartColourA5;
                }else if (ProfitLossFactor >= 4) {
                    intColor = ChartColourA4;
                } else if (ProfitLossFactor >= 3) {
                    intColor = ChartColourA3;
                }else if (ProfitLossFactor >= 2) {
                    intColor = ChartColourA2;
                } else if (ProfitLossFactor >= 1) {
                    intColor = ChartColourA1;
                }
                break;
            }
            // The line scheme compares the raw bet with the stored thresholds and ignores Vyapar
            // and SingleValan.
            case 1: {
                //Line based chart

                if (row == 0) {
                    //Single
                    if (Bet >= Chart_LineSingle) {
                        // Singles have a single line, default 1000, so a single is either red or
                        // uncoloured.
                        intColor = Color.RED;
                    }
                } else if (row >= 1 && row <= 12) {
                    //SP
                    if (Bet >= Chart_LineSP3) {
                        // The highest line is tested first. With the default of 500 for all three
                        // SP lines, any bet of 500 or more, e.g. 700, is red, and yellow or green
                        // never appear.
                        intColor = Color.RED;
                    } else if (Bet >= Chart_LineSP2) {
                        intColor = Color.YELLOW;
                    } else if (Bet >= Chart_LineSP1) {
                        intColor = Color.GREEN;
                    }
                } else if (row >= 13 && row <= 21) {
                    //DP
                    if (Bet >= Chart_LineDP3) {
                        intColor = Color.RED;
                    } else if (Bet >= Chart_LineDP2) {
                        intColor = Color.YELLOW;
                    } else if (Bet >= Chart_LineDP1) {
                        intColor = Color.GREEN;
                    }

                } else if (row == 22) {
                    //SNG
                    if (Bet >= Chart_LineSangam) {
                        // Sangam also has one line, default 100.
                        intColor = Color.RED;
                    }
                } else if (row >= 23 && row <= 32) {
                    //Jodi
                    if (Bet >= Chart_LineJodi3) {
                        intColor = Color.RED;
                    } else if (Bet >= Chart_LineJodi2) {
                        intColor = Color.YELLOW;
                    } else if (Bet >= Chart_LineJodi1) {
                        intColor = Color.GREEN;
                    }
                }
                break;
            }default:{
                break;
        }
        }

        return intColor;

    }

    /**
     * Requests the cutting list for the selected date and market (no agent), groups negative
     * entries into single, pana and jodi sections and offers the text for sharing. A missing
     * selection makes the JSON step throw, and that is caught and toasted before any request is
     * made.
     */
    public void btnSendCuttingClick(View view) {
        String jsonInput = "";
        try {
            JSONObject j = new JSONObject();
            j.put("DDate",((CustomDate)binding.spnDate.getSelectedItem()).Id);
            j.put("MarketId",((IdName)binding.spnMarket.getSelectedItem()).Id);
            jsonInput=j.toString();
        }catch (Exception ex) {
            Toast.makeText(ChartActivity.this, "Unable to make input json", Toast.LENGTH_SHORT).show();
            return;
        }

        // The wait dialog reuses the chart's text; every callback path below closes it.
        AlertDialog adProgress = new CustomProgressDialog().CreateWaitDialog(this, "Loading Chart \nPlease wait ....").show();
        Request request = StaticMethods.HTTPRequestBuilder_NoHeader(BaseAddress + "GetCuttingList", jsonInput);
        OkHTTPObject.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                uiHandler.post(() -> {
                    if (adProgress.isShowing()) {
                        adProgress.dismiss();
                    }
                    Toast.makeText(ActivityContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String strCuttingMessageFinal = "";
                String responseString = response.body().string();
                if (response.code() == 200) {
                    try {
                        // Parsing as a JSONArray first sends a non-array reply straight to the
                        // catch.
                        JSONArray j = new JSONArray(responseString);
                        Gson gson = new Gson();
                        Type type_alCutting = new TypeToken<ArrayList<CuttingItem>>() {
                        }.getType();
                        ArrayList<CuttingItem> alCuttingItem = gson.fromJson(responseString, type_alCutting);
                        String strCuttingMessage = "";

                        // Header lines are the date Name and the market Name of the spinners'
                        // current selections.
                        strCuttingMessage+=((CustomDate)binding.spnDate.getSelectedItem()).Name+"\n";
                        strCuttingMessage+=   ((IdName)binding.spnMarket.getSelectedItem()).Name+"\n";

                        ArrayList<CuttingItem> alSingleCutting = new ArrayList<>();
                        ArrayList<CuttingItem> alPanaCutting = new ArrayList<>();
                        ArrayList<CuttingItem> alJodiCutting = new ArrayList<>();

                        //ArrayList on the basis of length
                        for (int looper = alCuttingItem.size() - 1; looper >= 0; looper--) {
                            // Only negative amounts are kept, bucketed by text length: 1 single, 3
                            // pana, 2 jodi. Any other length is dropped.
                            CuttingItem ci = alCuttingItem.get(looper);
                            if (ci.CuttingAmount < 0) {
                                if (ci.ItemText.length() == 1) {
                                    alSingleCutting.add(ci);
                                } else if (ci.ItemText.length() == 3) {
                                    alPanaCutting.add(ci);
                                } else if (ci.ItemText.length() == 2) {
                                    alJodiCutting.add(ci);
                                }

                            }
                        }

                        //Sort the arraylist
                        //Single
                        Collections.sort(alSingleCutting, new Comparator<CuttingItem>() {
                            @Override
                            public int compare(CuttingItem lhs, CuttingItem rhs) {
                                // An ascending sort puts the most negative first, e.g. -500 before
                                // -120.
                                return Float.compare(lhs.CuttingAmount, rhs.CuttingAmount);
                            }
                        });

                        //Pana
                        Collections.sort(alPanaCutting, new Comparator<CuttingItem>() {
                            @Override
                            public int compare(CuttingItem lhs, CuttingItem rhs) {
                                return Float.compare(lhs.CuttingAmount, rhs.CuttingAmount);
                            }
                        });


                        //Jodi
                        Collections.sort(alJodiCutting, new Comparator<CuttingItem>() {
                            @Override
                            public int compare(CuttingItem lhs, CuttingItem rhs) {
                                return Float.compare(lhs.CuttingAmount, rhs.CuttingAmount);
                            }
                        });

                        //Single
                        if (alSingleCutting.size()>0) {
                            strCuttingMessage+="SINGLE \n";
                            for (int looper=0;looper<alSingleCutting.size();looper++) {
                                CuttingItem ci = alSingleCutting.get(looper);
                                // Math.round rounds halves toward positive infinity, so -120.5
                                // prints as -120.
                                strCuttingMessage+=ci.ItemText+" ₹ "+Math.round(ci.CuttingAmount)+"\n";
                            }
                        }

                        //Pana
                        if (alPanaCutting.size()>0) {
                            strCuttingMessage+="PANA \n";
                            for (int looper=0;looper<alPanaCutting.size();looper++) {
                                CuttingItem ci = alPanaCutting.get(looper);
                                strCuttingMessage+=ci.ItemText+" ₹ "+Math.round(ci.CuttingAmount) +"\n";
                            }
                        }

                        //Jodi
                        if (alJodiCutting.size()>0 && (String.valueOf(((IdName)binding.spnMarket.getSelectedItem()).Id)).charAt(1) == '0') {
                            // The jodi section appears only when the market id's second digit is
                            // '0', the same test the chart uses for folding.
                            strCuttingMessage+="JODI \n";
                            for (int looper=0;looper<alJodiCutting.size();looper++) {
                                CuttingItem ci = alJodiCutting.get(looper);
                                strCuttingMessage+=ci.ItemText+" ₹ "+Math.round(ci.CuttingAmount)+"\n";
                            }
                        }

                        strCuttingMessageFinal = strCuttingMessage;

                    } catch (Exception ex) {
                        // Any parse error ends with a fixed toast rather than the exception text,
                        // and no message dialog is shown.
                        uiHandler.post(() -> {
                            if (adProgress.isShowing()) {
                                adProgress.dismiss();
                            }
                            Toast.makeText(ActivityContext, "Unable to read server reply", Toast.LENGTH_SHORT).show();
                        });
                        return;
                    }

                } else {
                    uiHandler.post(() -> {
                        if (adProgress.isShowing()) {
                            adProgress.dismiss();
                        }
                        Toast.makeText(ActivityContext, responseString, Toast.LENGTH_SHORT).show();
                    });
                    return;
                }
                //string message
                String finalStrCuttingMessageFinal = strCuttingMessageFinal;
                uiHandler.post(() -> {
                    if (adProgress.isShowing()) {
                        adProgress.dismiss();
                    }
                    _ShowCuttingMessage(finalStrCuttingMessageFinal);
                });

            }
        });
    }

    /**
     * Shows the message with the cutting number and asks Yes or No; Yes hands the same text to
     * openWhatsApp, and No just closes the dialog.
     */
    private void _ShowCuttingMessage (String message) {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        openWhatsApp(message);
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        break;
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityContext);
        builder.setMessage(message + "\n Send Whatsapp to \n " + CuttingMobileNumber).setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).show();

    }

    /**
     * Builds a text/plain ACTION_SEND intent limited to the WhatsApp package, carrying the message
     * and the prefixed number in the jid extra. setAction replaces the MAIN action given to the
     * constructor.
     */
    private void openWhatsApp(String message){
        String toNumber = "91" + CuttingMobileNumber; // Mobile phone number without +Sign or leading zeros, but with country code.
        Intent sendIntent = new Intent("android.intent.action.MAIN");
        sendIntent.putExtra("jid", toNumber + "@s.whatsapp.net");
        sendIntent.putExtra(Intent.EXTRA_TEXT, message);
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setPackage("com.whatsapp");
        sendIntent.setType("text/plain");
        // Because the package is set, no chooser appears; if that package is not installed,
        // startActivity throws ActivityNotFoundException, which becomes a toast.
        try {
            startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "WhatsApp is not installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Spinner adapter for IdName rows. getView and getDropDownView build identical rows, so the
     * closed spinner and its list look the same.
     */
    private class laIdName extends ArrayAdapter<IdName> {
        private final Context mContext;
        private final int mResource;
        private final int mTextSize;

        public laIdName(Context context, int resource, ArrayList<IdName> objects) {
            super(context, resource, objects);
            mContext = context;
            mResource = resource;

            // Text size comes from the literal key lvMarketCustomer_TextSize, default 20, read
            // through the outer activity's preferences.
            SharedPreferences spDeviceSettings = getSharedPreferences(e_spString.DeviceSettings.toString(), MODE_PRIVATE);
            mTextSize = spDeviceSettings.getInt("lvMarketCustomer_TextSize", 20);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            // A new row is inflated on every call, showing the Id in tvId and the Name in tvName.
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
     * Same row shape as laIdName but for CustomDate items, with text size from the
     * aNewGame_lvMarketCustomer_TextSize setting, default 15.
     */
    private class laDate extends ArrayAdapter<CustomDate> {
        private final Context mContext;
        private final int mResource;
        private final int mTextSize;

        public laDate(Context context, int resource, ArrayList<CustomDate> objects) {
            super(context, resource, objects);
            mContext = context;
            mResource = resource;

            SharedPreferences spDeviceSettings = context.getSharedPreferences(e_spString.DeviceSettings.toString(), MODE_PRIVATE);
            mTextSize = spDeviceSettings.getInt(e_DeviceSettings.aNewGame_lvMarketCustomer_TextSize.toString(), 15);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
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
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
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
     * Row adapter for LevelAgent: tvId shows the agent name and tvName the bet amount as a float
     * string, e.g. 50.0.
     */
    private class laLevelAgent extends ArrayAdapter<LevelAgent> {
        private final Context mContext;
        private final int mResource;
        private final int mTextSize;

        public laLevelAgent(Context context, int resource, ArrayList<LevelAgent> objects) {
            super(context, resource, objects);
            mContext = context;
            mResource = resource;

            SharedPreferences spDeviceSettings = getSharedPreferences(e_spString.DeviceSettings.toString(), MODE_PRIVATE);
            mTextSize = spDeviceSettings.getInt("lvMarketCustomer_TextSize", 20);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View view = inflater.inflate(mResource, parent, false);
            TextView tvId = view.findViewById(R.id.tvId);
            TextView tvName = view.findViewById(R.id.tvName);
            LevelAgent item = getItem(position);
            tvId.setText(String.valueOf(item.AgentName));
            tvName.setText(String.valueOf(item.AgentBetAmount));
            tvName.setTextSize(mTextSize);
            return view;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View view = inflater.inflate(mResource, parent, false);
            TextView tvId = view.findViewById(R.id.tvId);
            TextView tvName = view.findViewById(R.id.tvName);
            LevelAgent item = getItem(position);
            tvId.setText(String.valueOf(item.AgentName));
            tvName.setText(String.valueOf(item.AgentBetAmount));
            tvName.setTextSize(mTextSize);
            return view;
        }
    }


    /**
     * GETs the market list and replaces alMarket on the main thread; a non-200 reply toasts the
     * body and leaves the list untouched.
     */
    private void _GetMarket() {
        Request request = StaticMethods.HTTPRequestBuilder_NoHeaderNoInputGet(BaseAddress + "GetMarket");
        OkHTTPObject.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //Failure message
                uiHandler.post(() -> {
                    Toast.makeText(ActivityContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseString = response.body().string();
                if (response.code() != 200) {
                    //Error message
                    uiHandler.post(() -> {
                        Toast.makeText(ActivityContext, responseString, Toast.LENGTH_SHORT).show();
                    });
                    return;

                }

                ArrayList<IdName> alMarketReply = new ArrayList<>();
                try {
                    JSONArray jsonArray = new JSONArray(responseString);
                    // The markets replace the list on the main thread below, so a second call
                    // does not append to them.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        IdName item = new IdName();
                        item.Id = jsonArray.getJSONObject(i).getInt("Id");
                        item.Name = jsonArray.getJSONObject(i).getString("Name");
                        alMarketReply.add(item);
                    }


                } catch (Exception ex) {
                    // A failing element is toasted, but the markets read before it still replace
                    // the list, e.g. a bad third entry leaves two markets.
                    uiHandler.post(() -> {
                        Toast.makeText(ActivityContext, ex.getMessage(), Toast.LENGTH_SHORT).show();
                    });

                }

                // The clear and refill happen together on the main thread before the adapter is
                // notified, so the spinner never sees a half-built list.
                uiHandler.post(() -> {
                    alMarket.clear();
                    alMarket.addAll(alMarketReply);
                    laMarket.notifyDataSetChanged();
                });

            }

        });

    }

    /**
     * Follows the same flow as _GetMarket for agents, then sorts them and moves ALL to the top.
     */
    private void _GetAgent() {
        Request request = StaticMethods.HTTPRequestBuilder_NoHeaderNoInputGet(BaseAddress + "GetAgent_WithAll");
        OkHTTPObject.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //Failure message
                uiHandler.post(() -> {
                    Toast.makeText(ActivityContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseString = response.body().string();
                if (response.code() != 200) {
                    //Error message
                    uiHandler.post(() -> {
                        Toast.makeText(ActivityContext, responseString, Toast.LENGTH_SHORT).show();
                    });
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

                    //Sort the data by name
                    Collections.sort(alAgentReply, new Comparator<IdName>() {
                        @Override
                        public int compare(IdName lhs, IdName rhs) {
                            // String.compareTo is case-sensitive by char value, so uppercase names
                            // sort before lowercase ones, e.g. "Zed" before "amy".
                            return lhs.Name.compareTo(rhs.Name);
                        }
                    });

                    //place ALL at the start
                    for (int a=0;a<alAgentReply.size();a++) {
                        // The first entry named exactly ALL moves to index 0, so sorted [AB, ALL,
                        // Zed] becomes [ALL, AB, Zed].
                        IdName idName = alAgentReply.get(a);
                        if (idName.Name.equals("ALL")) {
                            alAgentReply.remove(a);
                            alAgentReply.add(0,idName);
                            break;
                        }
                    }

                } catch (Exception ex) {
                    // On a parse error the agents gathered so far still replace alAgent, since the
                    // posting below runs either way.
                    uiHandler.post(() -> {
                        Toast.makeText(ActivityContext, ex.getMessage(), Toast.LENGTH_SHORT).show();
                    });
                }
                uiHandler.post(() -> {
                     alAgent.clear();
                     alAgent.addAll(alAgentReply);
                     laAgent.notifyDataSetChanged();
                });
            }

        });
    }

    /**
     * The switch has only a default branch, so every screen size returns with the layout
     * unchanged.
     */
    private void _ArrangeLayout() {
        e_ScreenSize screenSize = StaticMethods.getScreenSize(this, ChartActivity.this);
        switch (screenSize) {
            default:
                return;
        }
    }

}
