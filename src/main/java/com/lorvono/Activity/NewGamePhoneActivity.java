/*
 * Drives a three-step phone screen for entering games: pick a market, pick a customer, then type
 * game text and a bet on an on-screen numpad and send it. Market, customer and game-type lists are
 * fetched asynchronously with OkHttp, and each reply is swapped into its ArrayList on the main
 * thread through uiHandler, so adapters see changes only on the UI thread. Uploads, deletes and
 * OTC toggles go as Messages to one HandlerThread that runs blocking calls in queue order; every
 * successful reply replaces alGameItem, which the laGameHistory adapter shows. The selected
 * market, customer and game type ids are shared state read by request building, validation and row
 * rendering, with -1 meaning nothing chosen. Adapters, uiHandler and the worker handler are
 * created in onPostCreate, so the listeners wired in onCreate rely on that having run before the
 * user interacts.
 */
package com.lorvono.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.BaseInputConnection;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.lorvono.R;
import com.lorvono.Utils.GlobalStaticVariables;
import com.lorvono.Utils.StaticMethods;
import com.lorvono.Utils.e_DeviceSettings;
import com.lorvono.Utils.e_ScreenSize;
import com.lorvono.Utils.e_spString;
import com.lorvono.databinding.ActivityNewGamePhoneBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The three panels clMarket, clCustomer and clGameEntry act as steps of one screen; _HideAllLayout
 * hides them all and each step makes one of them visible again, and onBackPressed reads which one
 * is visible to decide where to go.
 */
public class NewGamePhoneActivity extends AppCompatActivity {

    //Variables
    private ActivityNewGamePhoneBinding binding;
    private e_ScreenSize screenSize;
    /**
     * Assigned in onPostCreate and used as the context for Toasts posted from network callbacks
     * and for the popup menu.
     */
    private Context ActivityContext;

    //Virtual Keyboard
    private EditText etActive;

    //Http Request
    private final String Service = "srvNewGameEntry.svc";
    /**
     * Every endpoint is this prefix plus a method name, for example BaseAddress + "GetMarket".
     */
    private final String BaseAddress = GlobalStaticVariables.Domain + "/" + Service + "/";
    /**
     * Shared client with 3-second connect and read timeouts, used for the list fetches, the
     * history fetch and the delete and OTC cases on the worker thread.
     */
    private final OkHttpClient OkHTTPObject = new OkHttpClient.Builder()
            .connectTimeout(3, TimeUnit.SECONDS)
            .readTimeout(3, TimeUnit.SECONDS)
            .build();
    /**
     * Separate client used only by the upload case (what 0) of the worker handler, with the same
     * 3-second limits written in milliseconds.
     */
    private final OkHttpClient OkHTTPObject_GameEntry = new OkHttpClient.Builder()
            .connectTimeout(3000, TimeUnit.MILLISECONDS)
            .readTimeout(3000, TimeUnit.MILLISECONDS)
            .build();

    //Game Entry Handler Thread
    HandlerThread htGameEntry;
    /**
     * Bound to htGameEntry's looper in onPostCreate; it accepts what 0 (upload a game), 1 (delete
     * a row) and 2 (change a row's OTC flag), each carrying its JSON body in msg.obj.
     */
    Handler handler_htGameEntry;

    //Ui Thread
    private Handler uiHandler;

    //Shared Preference
    private String LoginToken = "";

    //List Adapter Objects
    private final ArrayList<IdName> alMarket = new ArrayList<IdName>();
    /**
     * Sorted by Name when loaded; a list pick reads Id and Name from the same index.
     */
    private final ArrayList<IdName> alCustomer = new ArrayList<IdName>();
    /**
     * Full game-type list from the server; spinner positions, strip buttons and history rows all
     * look names up here.
     */
    private final ArrayList<IdName> alGameType = new ArrayList<IdName>();
    /**
     * Subset of game types offered by the open and close spinners of the 98/99 entry; filled in
     * _GetGameType.
     */
    private final ArrayList<IdName> alChaMaGameType = new ArrayList<IdName>();
    /**
     * Rows of the current market and customer's history, in reverse of the server's order; the
     * history adapter, the delete and OTC handlers and the bulk update dialog all index into it.
     */
    private final ArrayList<GameItemWithoutSlipShort> alGameItem = new ArrayList<>();
    private laIdName laMarket;
    private laIdName laCustomer;
    private laIdName laGameType;
    private laIdName laChaMaGameType;
    /**
     * The single history adapter instance, set again on lvGameHistory whenever the game type
     * changes.
     */
    private laGameHistory laGameHistory;

    //Selected Object
    private int selectedMarketId = -1;
    /**
     * -1 until a customer is picked; btnCuttingClick sets it to a fixed value instead of a list
     * pick.
     */
    private int selectedCustomerId = -1;
    /**
     * Read when validating and building an upload and when choosing which text-change rules apply.
     */
    private int selectedGameTypeId = -1;

    //Game History Count
    private int lvGameHistory_count;

    //Other
    private AlertDialog dialog_SendingGame;
    boolean GameValidity = false;

    /**
     * Builds the view binding, reads the saved login token and wires every listener; adapters,
     * handlers and data loads are set up afterwards in onPostCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewGamePhoneBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        //Shared Preference : Login Token
        SharedPreferences spLogin = this.getSharedPreferences(e_spString.Login.toString(), MODE_PRIVATE);
        // Falls back to an empty token when no login has been stored; the token is sent with every
        // request that uses the token request builder.
        LoginToken = spLogin.getString(getString(R.string.sppm_LoginToken), "");

        //Display Settings
        _DisplaySettings();

        //Virtual Keyboard
        etActive = binding.etGameText1;

        //LvMarket Listener
        binding.lvMarket.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the checked position rather than the click position; id and label both
                // come from the same index of alMarket so they stay in step.
                selectedMarketId = alMarket.get(binding.lvMarket.getCheckedItemPosition()).Id;
                binding.tvMarket.setText(alMarket.get(binding.lvMarket.getCheckedItemPosition()).Name);
            }
        });

        //LvCustomer Listener
        binding.lvCustomer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedCustomerId = alCustomer.get(binding.lvCustomer.getCheckedItemPosition()).Id;
                binding.tvCustomer.setText(alCustomer.get(binding.lvCustomer.getCheckedItemPosition()).Name);
                // Picking a customer loads that customer's history at once, scrolled to the newest
                // row, before the user moves on to game entry.
                _GetTopXGameData(true);
            }
        });

        //Spinner Game Type Listener
        binding.spnGameType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The spinner position indexes alGameType directly, so the spinner and the list
                // must hold the same items in the same order.
                selectedGameTypeId = alGameType.get(binding.spnGameType.getSelectedItemPosition()).Id;
                // These four type ids take a second text, so the second field is shown for them
                // and hidden (but still laid out) otherwise.
                if (selectedGameTypeId == 20 || selectedGameTypeId == 21 || selectedGameTypeId == 98 || selectedGameTypeId == 99) {
                    binding.etGameText2.setVisibility(View.VISIBLE);
                } else {
                    binding.etGameText2.setVisibility(View.INVISIBLE);
                }
                // Clearing the second field on each type change keeps text typed for an earlier
                // type from being sent with the new one.
                binding.etGameText2.setText("");
                binding.etGameText1.requestFocus();
                binding.etGameText1.selectAll();

                // Types 98 and 99 also need an open and a close game type, chosen from the two
                // ChaMa spinners; other types hide them with GONE so they take no space.
                if (selectedGameTypeId == 98 || selectedGameTypeId == 99) {
                    binding.spnChaMaOpen.setVisibility(View.VISIBLE);
                    binding.spnChaMaClose.setVisibility(View.VISIBLE);
                    // Re-setting the adapter and selecting the last index keeps the newest history
                    // row in view after the layout changes.
                    binding.lvGameHistory.setAdapter(laGameHistory);
                    binding.lvGameHistory.setSelection(binding.lvGameHistory.getCount());
                } else {
                    binding.spnChaMaOpen.setVisibility(View.GONE);
                    binding.spnChaMaClose.setVisibility(View.GONE);
                    binding.lvGameHistory.setAdapter(laGameHistory);
                    binding.lvGameHistory.setSelection(binding.lvGameHistory.getCount());
                    binding.lvGameHistory.setSelection(binding.lvGameHistory.getCount());
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // -1 marks that no game type is selected, the same value used before any
                // selection.
                selectedGameTypeId = -1;
            }
        });

        //Et Game Txt1
        binding.etGameText1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Whichever of the three fields gains focus becomes etActive, the target of the
                // numpad, and is the one highlighted; the other two lose their highlight.
                if (hasFocus) {
                    etActive = binding.etGameText1;
                    etActive.setBackgroundColor(getResources().getColor(R.color.ActiveTextBox));
                    binding.etGameText2.setBackgroundColor(Color.TRANSPARENT);
                    binding.etBet.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        });

        //Et Game Txt2
        binding.etGameText2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etActive = binding.etGameText2;
                    etActive.setBackgroundColor(getResources().getColor(R.color.ActiveTextBox));
                    binding.etGameText1.setBackgroundColor(Color.TRANSPARENT);
                    binding.etBet.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        });

        //Et Bet
        binding.etBet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etActive = binding.etBet;
                    etActive.setBackgroundColor(getResources().getColor(R.color.ActiveTextBox));
                    binding.etGameText1.setBackgroundColor(Color.TRANSPARENT);
                    binding.etGameText2.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        });

        //Et Game Text1 change listner
        binding.etGameText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Applies per-type typing rules after each edit: types 20 and 21 mirror the first
                // text into the second, and the others below move the numpad to the bet field once
                // the text reaches a fixed length.
                switch (selectedGameTypeId) {
                    case 20:
                    case 21:
                        // Mirroring sets the second field's text on every change, so it always
                        // ends equal to the first field for these two types.
                        binding.etGameText2.setText(binding.etGameText1.getText().toString());
                        break;
                    case 24:
                    case 2:
                        // For example with type 2, pressing 1, 2 and 3 makes the text "123",
                        // length 3, so focus and etActive move to etBet and the next key goes into
                        // the bet.
                        if (binding.etGameText1.getText().toString().length() == 3) {
                            etActive = binding.etBet;
                            binding.etBet.requestFocus();
                        }
                        break;
                    case 12:
                    case 3:
                        // Same jump for types 12 and 3 but after two characters, for example "45".
                        if (binding.etGameText1.getText().toString().length() == 2) {
                            etActive = binding.etBet;
                            binding.etBet.requestFocus();
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        //New Game Menu Click Listner
        binding.menuNewGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is built fresh on every tap of the menu button.
                PopupMenu popupMenu = new PopupMenu(ActivityContext, binding.menuNewGame);
                popupMenu.getMenuInflater().inflate(R.menu.menu_newgame, popupMenu.getMenu());

                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Items are matched by their title text, so renaming a title in the menu
                        // resource changes which branch runs.
                        switch (item.getTitle().toString()) {
                            case "Bulk Update Bet": {
                                // The game entry panel is hidden until both a market and a
                                // customer have been chosen, so its visibility stands in for that
                                // check.
                                if (binding.clGameEntry.getVisibility()==View.INVISIBLE)
                                {
                                    Toast.makeText(ActivityContext,"Select Market & Customer",Toast.LENGTH_SHORT).show();
                                }
                                else {
                                    Bundle args = new Bundle();
                                    ArrayList<String> alGameItem_String = new ArrayList<>();
                                    // arrayRowId runs parallel to alGameItem_String: index a in
                                    // both refers to alGameItem.get(a), which lets the dialog map
                                    // a spinner position back to a row id.
                                    int arrayRowId[] = new int[alGameItem.size()];
                                    for (int a = 0; a < alGameItem.size(); a++) {
                                        GameItemWithoutSlipShort item1 = alGameItem.get(a);
                                        // Each label reads like "Name ** 123  ₹  10.0", with
                                        // "N.A." as the name when the type id is not in
                                        // alGameType.
                                        alGameItem_String.add(_getGameTypeNameFromId(item1.GameTypeId) + " ** " + item1.GameText + "  \u20b9  " + item1.Bet);
                                        arrayRowId[a] = item1.RowID;
                                    }
                                    args.putStringArrayList("alGameItem_String", alGameItem_String);
                                    args.putIntArray("arrayRowId", arrayRowId);
                                    // The dialog is a static nested class with no access to this
                                    // activity's fields, so the URL and token travel in its
                                    // arguments Bundle.
                                    args.putString("url", BaseAddress + "BulkUpdateBet");
                                    args.putString("LoginToken", LoginToken);
                                    dfBulkUpdateBet dialogFragment = dfBulkUpdateBet.newInstance(args);
                                    dialogFragment.show(getSupportFragmentManager(), "dfBulkUpdateBet");
                                }
                                break;
                            }
                            case "New Game":
                            default:
                                break;
                        }
                        return true;
                    }
                });
                popupMenu.show();
            }
        });

        //Game Type Strip Button Click Listners
        binding.btnStrip1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three strip buttons share one handler that selects the game type whose name
                // matches the button's text.
                _btnStripClick(v);
            }
        });
        binding.btnStrip2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _btnStripClick(v);
            }
        });
        binding.btnStrip3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _btnStripClick(v);
            }
        });

    }

    /**
     * Reads device settings, creates and attaches the adapters, starts the first data loads and
     * the worker thread; it runs after onCreate and before the user can interact.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        SharedPreferences spDeviceSettings = this.getSharedPreferences(e_spString.DeviceSettings.toString(), MODE_PRIVATE);

        //ShowSPJStrip
        int showSPJ = spDeviceSettings.getInt(e_DeviceSettings.aChart_ShowSPJStrip.toString(), 0);
        // With the default of 0 the game type strip is hidden unless the setting has been turned
        // on.
        if (showSPJ == 0) {
            binding.llGameTypeStrip.setVisibility(View.GONE);
        }
        //lvGameHistory_count
        lvGameHistory_count = spDeviceSettings.getInt(e_DeviceSettings.aNewGame_GameHistory_Count.toString(), 15);

        //Listview Adapter : Setup
        laMarket = new laIdName(this, R.layout.idname, alMarket, 0);
        laCustomer = new laIdName(this, R.layout.idname, alCustomer, 1);
        laGameType = new laIdName(this, R.layout.idname, alGameType, 2);
        laChaMaGameType = new laIdName(this, R.layout.idname, alChaMaGameType, 2);
        laGameHistory = new laGameHistory(this, R.layout.gameitem_newentry, alGameItem);

        //Listview Adapter : Set
        binding.lvMarket.setAdapter(laMarket);
        binding.lvCustomer.setAdapter(laCustomer);
        binding.spnGameType.setAdapter(laGameType);
        binding.spnChaMaOpen.setAdapter(laChaMaGameType);
        binding.spnChaMaClose.setAdapter(laChaMaGameType);
        binding.lvGameHistory.setAdapter(laGameHistory);

        //UI Handler
        ActivityContext = this;
        // Network callbacks run on OkHttp or worker threads; they post through this handler to
        // touch views and the adapter-backed lists.
        uiHandler = new Handler(Looper.getMainLooper());

        //Market
        _HideAllLayout();
        binding.clMarket.setVisibility(View.VISIBLE);
        _GetMarket();

        //Customer
        _GetCustomer("{\"mode\":\"AGENT\"}");

        //Game Type
        _GetGameType();

        //Make Text View Scroll
        binding.tvCustomer.setMovementMethod(new ScrollingMovementMethod());

        //Game Entry Thread
        htGameEntry = new HandlerThread("htGameEntry");
        // The thread must be started before getLooper is called, or the handler would have no
        // looper to bind to.
        htGameEntry.start();
        handler_htGameEntry = new Handler(htGameEntry.getLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                // The worker runs one message at a time, so an upload, delete and OTC change never
                // overlap and finish in the order they were queued.
                switch (msg.what) {
                    case 0: //Upload One Game
                    {
                        // The body is JSON built by StaticMethods.MakeGameJSONforUpload; the
                        // server replies with the updated top rows of the history.
                        String inputJson = msg.obj.toString();
                        Request requestNewGame = StaticMethods.HTTPRequestBuilderWithTokenWithInput(BaseAddress + "InsertGameDataWithoutSlip_GetTopX", LoginToken, inputJson);
                        try {
                            // A blocking execute is used because this runs on the worker thread,
                            // not the UI thread.
                            Response response = OkHTTPObject_GameEntry.newCall(requestNewGame).execute();
                            final String responseString = response.body().string();
                            // A non-200 reply shows the server's body text as the error message.
                            if (response.code() != 200) {
                                uiHandler.post(() -> {
                                    if (dialog_SendingGame.isShowing()) dialog_SendingGame.dismiss();
                                    new AlertDialog.Builder(NewGamePhoneActivity.this).setMessage(responseString).show();
                                });
                            } else {
                                ArrayList<GameItemWithoutSlipShort> alGameItemReply = new ArrayList<>();
                                try {
                                    JSONArray jsonArray = new JSONArray(responseString);
                                    // Walking the array from its end reverses it: a reply [A, B,
                                    // C] becomes [C, B, A], so A, the server's first row, ends at
                                    // the bottom where the list is scrolled.
                                    for (int a = jsonArray.length() - 1; a >= 0; a--) {
                                        Gson gson = new Gson();
                                        GameItemWithoutSlipShort item = gson.fromJson(jsonArray.getJSONObject(a).toString(), GameItemWithoutSlipShort.class);
                                        alGameItemReply.add(item);
                                    }
                                } catch (Exception e) {
                                    uiHandler.post(() -> {
                                        if (dialog_SendingGame.isShowing()) dialog_SendingGame.dismiss();
                                        new AlertDialog.Builder(NewGamePhoneActivity.this).setMessage(e.getMessage()).show();
                                    });
                                }
                                // The list swap is posted to the UI thread because alGameItem
                                // backs the history adapter.
                                uiHandler.post(() -> {
                                    alGameItem.clear();
                                    alGameItem.addAll(alGameItemReply);
                                    laGameHistory.notifyDataSetChanged();
                                    binding.lvGameHistory.setSelection(binding.lvGameHistory.getCount());
                                    binding.lvGameHistory.smoothScrollToPosition(binding.lvGameHistory.getCount());

                                    // For types 2, 3 and 12 the game text is cleared so the next
                                    // entry starts empty; other types keep the text for a repeated
                                    // entry.
                                    if (selectedGameTypeId == 2 || selectedGameTypeId == 3 || selectedGameTypeId == 12) {
                                        binding.etGameText1.setText("");
                                        binding.etGameText1.selectAll();
                                        binding.etGameText1.requestFocus();
                                    }

                                    // The sending dialog is dismissed only after the history has
                                    // been refreshed, and focus returns to the first text field
                                    // ready for the next game.
                                    if (dialog_SendingGame.isShowing()) dialog_SendingGame.dismiss();
                                    binding.etGameText1.requestFocus();
                                    binding.etGameText1.selectAll();
                                });
                            }
                        } catch (Exception e) {
                            uiHandler.post(() -> {
                                if (dialog_SendingGame.isShowing()) dialog_SendingGame.dismiss();
                                new AlertDialog.Builder(NewGamePhoneActivity.this).setMessage(e.getMessage()).show();
                            });
                        }
                    }
                    break;
                    case 1: //Delete
                    {
                        // Deletes the row named in msg.obj and receives the refreshed history in
                        // reply.
                        Request requestDel = StaticMethods.HTTPRequestBuilderWithTokenWithInput(BaseAddress + "DeleteWithoutSlip_GetTopX", LoginToken, msg.obj.toString());
                        // try-with-resources closes the Response once the body has been read.
                        try (Response response = OkHTTPObject.newCall(requestDel).execute()) {
                            final String responseString = response.body().string();
                            if (response.code() != 200) {
                                uiHandler.post(() -> {
                                    if (dialog_SendingGame.isShowing()) dialog_SendingGame.dismiss();
                                    new AlertDialog.Builder(NewGamePhoneActivity.this).setMessage(responseString).show();
                                });
                            } else {
                                ArrayList<GameItemWithoutSlipShort> alGameItemReply = new ArrayList<>();
                                try {
                                    JSONArray jsonArray = new JSONArray(responseString);
                                    // Same reversal as the upload reply, so rows keep the same
                                    // order across all three operations.
                                    for (int a = jsonArray.length() - 1; a >= 0; a--) {
                                        Gson gson = new Gson();
                                        GameItemWithoutSlipShort item = gson.fromJson(jsonArray.getJSONObject(a).toString(), GameItemWithoutSlipShort.class);
                                        alGameItemReply.add(item);
                                    }
                                } catch (Exception e) {
                                    uiHandler.post(() -> {
                                        if (dialog_SendingGame.isShowing()) dialog_SendingGame.dismiss();
                                        new AlertDialog.Builder(NewGamePhoneActivity.this).setMessage(e.getMessage()).show();
                                    });
                                }
                                // Unlike the upload case, the list is not scrolled after a delete,
                                // so the visible position stays where it was.
                                uiHandler.post(() -> {
                                    alGameItem.clear();
                                    alGameItem.addAll(alGameItemReply);
                                    if (dialog_SendingGame.isShowing()) dialog_SendingGame.dismiss();
                                    laGameHistory.notifyDataSetChanged();
                                });
                            }
                        } catch (Exception e) {
                            uiHandler.post(() -> {
                                if (dialog_SendingGame.isShowing()) dialog_SendingGame.dismiss();
                                // Failures here show a fixed message rather than the exception
                                // text.
                                new AlertDialog.Builder(NewGamePhoneActivity.this).setMessage("Delete Failed \nTry Again").show();
                            });
                        }
                    }
                    break;
                    case 2: //OTC
                    {
                        // Sends the new OTC flag for one row; msg.obj carries RowId, IsOTC and
                        // count.
                        Request requestOTC = StaticMethods.HTTPRequestBuilderWithTokenWithInput(BaseAddress + "UpdateOTCWithoutSlip_GetTopX", LoginToken, msg.obj.toString());
                        try (Response response = OkHTTPObject.newCall(requestOTC).execute()) {
                            final String responseString = response.body().string();
                            if (response.code() != 200) {
                                uiHandler.post(() -> {
                                    if (dialog_SendingGame.isShowing()) dialog_SendingGame.dismiss();
                                    new AlertDialog.Builder(NewGamePhoneActivity.this).setMessage(responseString).show();
                                });
                            } else {
                                ArrayList<GameItemWithoutSlipShort> alGameItemReply = new ArrayList<>();
                                try {
                                    JSONArray jsonArray = new JSONArray(responseString);
                                    for (int a = jsonArray.length() - 1; a >= 0; a--) {
                                        Gson gson = new Gson();
                                        GameItemWithoutSlipShort item = gson.fromJson(jsonArray.getJSONObject(a).toString(), GameItemWithoutSlipShort.class);
                                        alGameItemReply.add(item);
                                    }
                                } catch (Exception e) {
                                    uiHandler.post(() -> {
                                        if (dialog_SendingGame.isShowing()) dialog_SendingGame.dismiss();
                                        new AlertDialog.Builder(NewGamePhoneActivity.this).setMessage(e.getMessage()).show();
                                    });
                                }
                                // The refreshed history replaces the list, which also rebuilds the
                                // checkboxes from the server's IsOTC values.
                                uiHandler.post(() -> {
                                    alGameItem.clear();
                                    alGameItem.addAll(alGameItemReply);
                                    laGameHistory.notifyDataSetChanged();
                                    if (dialog_SendingGame.isShowing()) dialog_SendingGame.dismiss();
                                });
                            }
                        } catch (Exception e) {
                            uiHandler.post(() -> {
                                if (dialog_SendingGame.isShowing()) dialog_SendingGame.dismiss();
                                new AlertDialog.Builder(NewGamePhoneActivity.this).setMessage("Update OTC Failed \nTry Again").show();
                            });
                        }
                    }
                    break;
                }
            }
        };

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    @Override
    protected void onDestroy() {
        // quitSafely lets messages already due in the queue run and then stops the worker's looper
        // before the activity goes away.
        htGameEntry.quitSafely();
        super.onDestroy();
    }

    /**
     * Back steps through the panels in reverse: game entry goes to the customer step, the customer
     * step goes to the market step, and only the market step leaves the activity.
     */
    @Override
    public void onBackPressed() {

        if (binding.clGameEntry.getVisibility() == View.VISIBLE) {
            selectedCustomerId = -1;
            // Clearing the customer and game type here means returning to game entry needs a fresh
            // customer pick.
            binding.spnGameType.setSelection(-1);
            binding.tvCustomer.setText("");
            binding.lvCustomer.clearChoices();

            // Makes the numpad visible again when leaving game entry.
            binding.glNumpad.setVisibility(View.VISIBLE);
            binding.clGameEntry.setVisibility(View.INVISIBLE);
            binding.clCustomer.setVisibility(View.VISIBLE);
        } else if (binding.clCustomer.getVisibility() == View.VISIBLE) {
            // Reuses the customer step's back button logic, which also resets the market and game
            // type.
            btnBackInCustomerClick(binding.btnBackInCustomer);
        } else if (binding.clMarket.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
        }
    }

    /**
     * The tapped button's caption becomes the mode: a button labelled AGENT sends {"mode":"AGENT"}
     * to GetCustomer.
     */
    public void btnAgentCustomerClick(View view) {
        Button b = (Button) view;
        _GetCustomer("{\"mode\":\"" + b.getText().toString() + "\"}");
    }

    /**
     * Fetches markets asynchronously; each JSON object's Id and Name becomes one IdName.
     */
    private void _GetMarket() {
        Request request = StaticMethods.HTTPRequestBuilder_NoHeaderNoInputGet(BaseAddress + "GetMarket");
        OkHTTPObject.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                uiHandler.post(() -> Toast.makeText(ActivityContext, e.getMessage(), Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on OkHttp's callback thread; only the list swap is posted to
                // the UI thread.
                final String responseString = response.body().string();
                if (response.code() != 200) {
                    uiHandler.post(() -> Toast.makeText(ActivityContext, responseString, Toast.LENGTH_SHORT).show());
                } else {
                    ArrayList<IdName> alMarketReply = new ArrayList<>();
                    try {
                        JSONArray jsonArray = new JSONArray(responseString);
                        for (int a = 0; a < jsonArray.length(); a++) {
                            IdName item = new IdName();
                            item.Id = jsonArray.getJSONObject(a).getInt("Id");
                            item.Name = jsonArray.getJSONObject(a).getString("Name");
                            alMarketReply.add(item);
                        }
                    } catch (Exception e) {
                        uiHandler.post(() -> Toast.makeText(ActivityContext, e.getMessage(), Toast.LENGTH_SHORT).show());
                    }
                    // Clearing and refilling alMarket in one posted block keeps the adapter from
                    // seeing a half-built list.
                    uiHandler.post(() -> {
                        alMarket.clear();
                        alMarket.addAll(alMarketReply);
                        laMarket.notifyDataSetChanged();
                    });
                }
            }
        });
    }

    /**
     * Loads game types into two lists at once: the full list and the subset allowed in the ChaMa
     * open and close spinners.
     */
    private void _GetGameType() {
        Request request = StaticMethods.HTTPRequestBuilder_NoHeaderNoInputGet(BaseAddress + "GetGameType");
        OkHTTPObject.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                uiHandler.post(() -> Toast.makeText(ActivityContext, e.getMessage(), Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String responseString = response.body().string();
                if (response.code() != 200) {
                    uiHandler.post(() -> Toast.makeText(ActivityContext, responseString, Toast.LENGTH_SHORT).show());
                } else {
                    ArrayList<IdName> alGameTypeReply = new ArrayList<>();
                    ArrayList<IdName> alChaMaGameTypeReply = new ArrayList<>();
                    try {
                        JSONArray jsonArray = new JSONArray(responseString);
                        for (int a = 0; a < jsonArray.length(); a++) {
                            IdName item = new IdName();
                            item.Id = jsonArray.getJSONObject(a).getInt("Id");
                            item.Name = jsonArray.getJSONObject(a).getString("Name");
                            alGameTypeReply.add(item);

                            // Types 3, 20, 21, 98 and 99 are left out of the open and close
                            // choices; every other type is added to both lists.
                            if (item.Id != 3 && item.Id != 20 && item.Id != 21 && item.Id != 98 && item.Id != 99)
                                alChaMaGameTypeReply.add(item);
                        }
                    } catch (Exception e) {
                        uiHandler.post(() -> Toast.makeText(ActivityContext, e.getMessage(), Toast.LENGTH_SHORT).show());
                    }
                    uiHandler.post(() -> {
                        alGameType.clear();
                        alGameType.addAll(alGameTypeReply);
                        alChaMaGameType.addAll(alChaMaGameTypeReply);
                        laGameType.notifyDataSetChanged();
                        laChaMaGameType.notifyDataSetChanged();
                    });
                }
            }
        });
    }

    /**
     * Posts inputJson with the login token and fills the customer list, sorted by name, from the
     * reply.
     */
    private void _GetCustomer(String inputJson) {
        Request request = StaticMethods.HTTPRequestBuilderWithTokenWithInput(BaseAddress + "GetCustomer", LoginToken, inputJson);
        OkHTTPObject.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                uiHandler.post(() -> Toast.makeText(ActivityContext, e.getMessage(), Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String responseString = response.body().string();
                if (response.code() != 200) {
                    uiHandler.post(() -> Toast.makeText(ActivityContext, responseString, Toast.LENGTH_SHORT).show());
                } else {
                    ArrayList<IdName> alCustomerReply = new ArrayList<>();
                    try {
                        JSONArray jsonArray = new JSONArray(responseString);
                        for (int a = 0; a < jsonArray.length(); a++) {
                            IdName item = new IdName();
                            item.Id = jsonArray.getJSONObject(a).getInt("Id");
                            item.Name = jsonArray.getJSONObject(a).getString("Name");
                            alCustomerReply.add(item);
                        }
                        // String.compareTo is case-sensitive, so upper-case names sort before
                        // lower-case ones: "Zed" comes before "adam".
                        Collections.sort(alCustomerReply, new Comparator<IdName>() {
                            @Override
                            public int compare(IdName lhs, IdName rhs) {
                                return lhs.Name.compareTo(rhs.Name);
                            }
                        });
                    } catch (Exception e) {
                        uiHandler.post(() -> Toast.makeText(ActivityContext, e.getMessage(), Toast.LENGTH_SHORT).show());
                    }
                    uiHandler.post(() -> {
                        alCustomer.clear();
                        alCustomer.addAll(alCustomerReply);
                        laCustomer.notifyDataSetChanged();
                    });
                }
            }
        });
    }

    /**
     * Requests the latest lvGameHistory_count rows for the selected market and customer and
     * replaces alGameItem with them; ScrollToBottom moves the view to the newest row.
     */
    private void _GetTopXGameData(Boolean ScrollToBottom) {
        //Make Input Json
        String inputJson;
        JSONObject inputJsonObject = new JSONObject();
        try {
            inputJsonObject.put("MarketId", selectedMarketId);
            inputJsonObject.put("CustomerId", selectedCustomerId);
            // GameDate is sent as an empty string here; the server decides what that date means.
            inputJsonObject.put("GameDate", "");
            inputJsonObject.put("count", lvGameHistory_count);
            inputJson = inputJsonObject.toString();
        } catch (Exception e) {
            Toast.makeText(NewGamePhoneActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }

        // A reply shows only while its market and party are still the selected ones, so a slower
        // reply for the party picked before does not fill this party's history.
        int RequestedMarketId = selectedMarketId, RequestedCustomerId = selectedCustomerId;
        // Unlike the upload, delete and OTC calls, this one runs on OkHttp's own threads through
        // enqueue rather than on the worker thread.
        Request request = StaticMethods.HTTPRequestBuilderWithTokenWithInput(BaseAddress + "GetGameDataWithoutSlip", LoginToken, inputJson);
        OkHTTPObject.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // History errors are shown as dialogs rather than Toasts.
                uiHandler.post(() -> new AlertDialog.Builder(NewGamePhoneActivity.this).setMessage(e.getMessage()).show());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String responseString = response.body().string();
                if (response.code() != 200) {
                    uiHandler.post(() -> new AlertDialog.Builder(NewGamePhoneActivity.this).setMessage(responseString).show());
                } else {
                    ArrayList<GameItemWithoutSlipShort> alGameItemReply = new ArrayList<>();
                    try {
                        JSONArray jsonArray = new JSONArray(responseString);
                        // Same reversal as the worker replies, so a direct load and a reply after
                        // an upload give the same order.
                        for (int a = jsonArray.length() - 1; a >= 0; a--) {
                            Gson gson = new Gson();
                            GameItemWithoutSlipShort item = gson.fromJson(jsonArray.getJSONObject(a).toString(), GameItemWithoutSlipShort.class);
                            alGameItemReply.add(item);
                        }
                    } catch (Exception e) {
                        uiHandler.post(() -> new AlertDialog.Builder(NewGamePhoneActivity.this).setMessage(e.getMessage()).show());
                    }
                    uiHandler.post(() -> {
                        if (RequestedMarketId != selectedMarketId || RequestedCustomerId != selectedCustomerId) return;
                        alGameItem.clear();
                        alGameItem.addAll(alGameItemReply);
                        laGameHistory.notifyDataSetChanged();
                        if (ScrollToBottom)
                            binding.lvGameHistory.setSelection(binding.lvGameHistory.getCount());
                    });
                }
            }
        });
    }

    /**
     * The market step's next button needs a market chosen; otherwise it only shows a Toast.
     */
    public void btnNextInMarketClick(View view) {
        if (selectedMarketId == -1) {
            Toast.makeText(NewGamePhoneActivity.this, "Select Market", Toast.LENGTH_SHORT).show();
        } else {
            binding.tvCustomer.setText("");
            _HideAllLayout();
            binding.clCustomer.setVisibility(View.VISIBLE);
            // Re-setting the adapter rebuilds the market list's views after the panel switch.
            binding.lvMarket.setAdapter(laMarket);
        }
    }

    /**
     * Returning to the market step clears all three selected ids and both banner texts so no
     * earlier choice leaks into the next entry.
     */
    public void btnBackInCustomerClick(View view) {
        binding.tvMarket.setText("");
        binding.tvCustomer.setText("");
        selectedMarketId = -1;
        selectedCustomerId = -1;
        selectedGameTypeId = -1;

        _HideAllLayout();
        binding.clMarket.setVisibility(View.VISIBLE);
    }

    /**
     * Moves to game entry once a customer is chosen, resetting the text fields and defaulting the
     * game type to spinner position 1.
     */
    public void btnNextInCustomerClick(View view) {
        if (selectedCustomerId == -1) {
            new AlertDialog.Builder(NewGamePhoneActivity.this).setMessage("Select Customer").show();
        } else {

            _HideAllLayout();
            binding.spnGameType.setSelection(1);
            binding.clGameEntry.setVisibility(View.VISIBLE);
            binding.lvCustomer.setAdapter(laCustomer);
            binding.etGameText1.setText("");
            binding.etBet.setText("");
            binding.etGameText1.requestFocus();
            // OTC is disabled when the market id's second decimal digit is 1: id 215 gives "215",
            // charAt(1) is '1', so OTC is off; id 205 leaves it on.
            binding.btnOTC.setEnabled(!(String.valueOf(selectedMarketId).charAt(1) == '1'));
            binding.spnGameType.setSelection(1);
            // The id is read directly from alGameType because the spinner's selection callback
            // runs later, not during setSelection, and the field must be right right away.
            selectedGameTypeId = alGameType.get(binding.spnGameType.getSelectedItemPosition()).Id;
        }
    }

    /**
     * Enters game entry with the fixed customer id 10000 instead of a list pick, loads that id's
     * history and labels the banner CUTTING.
     */
    public void btnCuttingClick(View view) {
        // The old customer's rows are cleared first so they are not shown while the new history
        // loads.
        alGameItem.clear();
        laGameHistory.notifyDataSetChanged();
        selectedCustomerId = 10000;
        _GetTopXGameData(true);
        _HideAllLayout();
        binding.spnGameType.setSelection(1);
        binding.clGameEntry.setVisibility(View.VISIBLE);
        binding.lvCustomer.setAdapter(laCustomer);
        binding.etGameText1.setText("");
        binding.etBet.setText("");
        binding.etGameText1.requestFocus();
        binding.btnOTC.setEnabled(!(String.valueOf(selectedMarketId).charAt(1) == '1'));
        binding.spnGameType.setSelection(1);
        selectedGameTypeId = alGameType.get(binding.spnGameType.getSelectedItemPosition()).Id;
        binding.tvCustomer.setText("CUTTING");

    }

    /**
     * INVISIBLE rather than GONE keeps each panel's space in the layout while it is hidden.
     */
    private void _HideAllLayout() {
        binding.clMarket.setVisibility(View.INVISIBLE);
        binding.clCustomer.setVisibility(View.INVISIBLE);
        binding.clGameEntry.setVisibility(View.INVISIBLE);
    }

    /**
     * Validates and sends one game; IsOTC is 0 from the OPEN button and 1 from the OTC button. The
     * progress dialog is shown before any check, so every early return below dismisses it.
     */
    private void _btnOpenOTCCLick(View view, int IsOTC) {

        //Skip if a game is already being sent
        if (dialog_SendingGame != null)
            if (dialog_SendingGame.isShowing()) {
                return;
            }
        _setProgressDialog();

        // An empty bet is refused here before parseFloat is tried.
        if (binding.etBet.getText().toString().equals("")) {
            if (dialog_SendingGame.isShowing()) dialog_SendingGame.dismiss();
            Toast.makeText(NewGamePhoneActivity.this, "Invalid Bet", Toast.LENGTH_SHORT).show();
            return;
        }
        //Json Input Preparation
        String inputJson, GameText1 = binding.etGameText1.getText().toString(), GameText2 = binding.etGameText2.getText().toString();
        float Bet;
        // The keypad's dot can leave a bet such as "." or "1.2.", which parseFloat refuses too.
        try {
            Bet = Float.parseFloat(binding.etBet.getText().toString());
        } catch (NumberFormatException e) {
            if (dialog_SendingGame.isShowing()) dialog_SendingGame.dismiss();
            Toast.makeText(NewGamePhoneActivity.this, "Invalid Bet", Toast.LENGTH_SHORT).show();
            return;
        }



        String GameValidity;

        // Types 98 and 99 use the ChaMa validator and upload builder, which also take the open and
        // close type ids from the two spinners; every other type uses the plain ones.
        switch (selectedGameTypeId) {
            case 98:
            case 99: {
                int ChaMaOpenGameTypeId = alChaMaGameType.get(binding.spnChaMaOpen.getSelectedItemPosition()).Id;
                int ChaMaCloseGameTypeId = alChaMaGameType.get(binding.spnChaMaClose.getSelectedItemPosition()).Id;
                GameValidity = StaticMethods.isChaMaGameValid(selectedMarketId, GameText1, GameText2, Bet, selectedGameTypeId, ChaMaOpenGameTypeId, ChaMaCloseGameTypeId, IsOTC);
                // The validators return "OK", compared ignoring case, or a message that is shown
                // to the user as-is.
                if (GameValidity.equalsIgnoreCase("OK")) {
                    inputJson = StaticMethods.MakeGameJSONforUpload(selectedMarketId, selectedCustomerId, selectedGameTypeId, GameText1, GameText2, Bet, IsOTC, lvGameHistory_count, ChaMaOpenGameTypeId, ChaMaCloseGameTypeId);
                } else {
                    if (dialog_SendingGame.isShowing()) dialog_SendingGame.dismiss();
                    new AlertDialog.Builder(NewGamePhoneActivity.this).setMessage(GameValidity).show();
                    return;
                }
            }
            break;
            default: {
                GameValidity = StaticMethods.isGameValid(selectedMarketId, GameText1, GameText2, Bet, selectedGameTypeId, IsOTC);
                if (GameValidity.equalsIgnoreCase("OK")) {
                    inputJson = StaticMethods.MakeGameJSONforUpload(selectedMarketId, selectedCustomerId, selectedGameTypeId, GameText1, GameText2, Bet, IsOTC, lvGameHistory_count);
                } else {
                    if (dialog_SendingGame.isShowing()) dialog_SendingGame.dismiss();
                    new AlertDialog.Builder(NewGamePhoneActivity.this).setMessage(GameValidity).show();
                    return;
                }
            }
            break;
        }

        //Irregular games are sent only after confirmation
        if (StaticMethods.isGameRegular(selectedGameTypeId, Bet)) {
            _SendGameToHandlerThread(inputJson);
        } else {
            // The progress dialog is closed before asking, and the worker's replies check
            // isShowing before dismissing, so a send confirmed with Yes works without it.
            if (dialog_SendingGame.isShowing()) {
                dialog_SendingGame.dismiss();
            }

            // A local copy for the click listener to capture; Yes sends it, No drops the game.
            String s = inputJson;
            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            _SendGameToHandlerThread(s);
                            break;
                        case DialogInterface.BUTTON_NEGATIVE:
                            break;
                    }
                }
            };
            IdName GameType = ((IdName) binding.spnGameType.getSelectedItem());
            String gt = GameText1;
            // For types 20 and 21 the summary shows both texts, for example "12 - 34".
            if (GameType.Id == 20 || GameType.Id == 21) gt += " - " + GameText2;
            // The summary repeats the market and customer banners, the type name with its text,
            // and the bet as typed.
            String IrregularGame = "Bazar : " + binding.tvMarket.getText().toString() + "\n" +
                    "Customer : " + binding.tvCustomer.getText().toString() + "\n" +
                    GameType.Name + " : " + gt + "\n" +
                    "Bet : " + binding.etBet.getText().toString();
            AlertDialog.Builder builder = new AlertDialog.Builder(NewGamePhoneActivity.this);
            builder.setMessage("IRREGULAR GAME PLEASE CHECK & CONFIRM \n" + IrregularGame).setPositiveButton("Yes", dialogClickListener)
                    .setNegativeButton("No", dialogClickListener).show();

        }
    }

    /**
     * Queues an upload as what 0; the worker handler sends it with the upload client and refreshes
     * the history from the reply.
     */
    private void _SendGameToHandlerThread(String inputJson) {
        Message msg = new Message();
        msg.what = 0;
        msg.obj = inputJson;
        handler_htGameEntry.sendMessage(msg);
    }

    /**
     * OPEN sends the game with IsOTC 0.
     */
    public void btnOPENClick(View v) {
        _btnOpenOTCCLick(v, 0);
    }

    /**
     * OTC sends the game with IsOTC 1.
     */
    public void btnOTCClick(View v) {
        _btnOpenOTCCLick(v, 1);
    }

    /**
     * Turns a numpad press into a key event on etActive, the field that last gained focus, so the
     * on-screen keys behave like hardware typing and fire the text watchers.
     */
    public void btnNumberClick(View view) {
        Button btn = (Button) view;
        // A new input connection is made on each press so it always targets the current etActive.
        BaseInputConnection mInputConnection = new BaseInputConnection(etActive, true);
        switch (btn.getText().toString()) {
            case "0":
                // HEX: 0030
                mInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0));
                break;
            case "1":
                // HEX: 0031
                mInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_1));
                break;
            case "2":
                // HEX: 0032
                mInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_2));
                break;
            case "3":
                // HEX: 0033
                mInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_3));
                break;
            case "4":
                // HEX: 0034
                mInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_4));
                break;
            case "5":
                // HEX: 0035
                mInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_5));
                break;
            case "6":
                // HEX: 0036
                mInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_6));
                break;
            case "7":
                // HEX: 0037
                mInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_7));
                break;
            case "8":
                // HEX: 0038
                mInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_8));
                break;
            case "9":
                // HEX: 0039
                mInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_9));
                break;
            case ".":
                // HEX: 002E
                mInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_NUMPAD_DOT));
                break;
            // C sends a single delete, the same as the backspace key, so it removes one character
            // rather than the whole field.
            case "C":
                mInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                break;
            case "\u232B":
                mInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                break;
            // Backspace: Unicode 232B
        }
    }

    /**
     * Selects the game type whose name equals the button's caption, ignoring case; with no match
     * the spinner stays as it is.
     */
    private void _btnStripClick(View v) {
        Button b = (Button) v;
        // The loop runs from the end without breaking, so if two types share a name the one at the
        // lower index is selected last and wins.
        for (int a = alGameType.size() - 1; a >= 0; a--) {
            IdName item = alGameType.get(a);
            if (item.Name.equalsIgnoreCase(b.getText().toString())) {
                binding.spnGameType.setSelection(a);
            }
        }
    }

    /**
     * Looks up a type's name by id in alGameType, returning "N.A." when the id is absent, for
     * example before the game types have loaded.
     */
    private String _getGameTypeNameFromId(int Id) {
        for (int a = alGameType.size() - 1; a >= 0; a--) {
            if (Id == alGameType.get(a).Id) {
                return alGameType.get(a).Name;
            }
        }
        return "N.A.";
    }

    /**
     * Applies text sizes and button heights from device settings, 20 for each when unset, and
     * turns off the soft keyboard so input comes from the numpad.
     */
    private void _DisplaySettings() {

        //Shared Preference : Device Settings Save/Retrival Default Values
        SharedPreferences spDeviceSettings = this.getSharedPreferences(e_spString.DeviceSettings.toString(), MODE_PRIVATE);

        int Numpad_ET_TextSize = spDeviceSettings.getInt(e_DeviceSettings.aNewGame_NumpadET_TextSize.toString(), 20);
        int Numpad_BTN_TextSize = spDeviceSettings.getInt(e_DeviceSettings.aNewGame_NumpadButton_TextSize.toString(), 20);
        int Numpad_BTN_Height = spDeviceSettings.getInt(e_DeviceSettings.aNewGame_NumpadButton_Height.toString(), 20);
        int TopBanner_TextSize = spDeviceSettings.getInt(e_DeviceSettings.aNewGame_TopBanner_TextSize.toString(), 20);

        //Top Tv Set Text Size
        binding.tvMarket.setTextSize(TopBanner_TextSize);
        binding.tvCustomer.setTextSize(TopBanner_TextSize);

        //Numpad Set Text Size
        binding.etGameText1.setTextSize(Numpad_ET_TextSize);
        binding.etGameText2.setTextSize(Numpad_ET_TextSize);
        binding.etBet.setTextSize(Numpad_ET_TextSize);
        binding.btn0.setTextSize(Numpad_BTN_TextSize);
        binding.btn1.setTextSize(Numpad_BTN_TextSize);
        binding.btn2.setTextSize(Numpad_BTN_TextSize);
        binding.btn3.setTextSize(Numpad_BTN_TextSize);
        binding.btn4.setTextSize(Numpad_BTN_TextSize);
        binding.btn5.setTextSize(Numpad_BTN_TextSize);
        binding.btn6.setTextSize(Numpad_BTN_TextSize);
        binding.btn7.setTextSize(Numpad_BTN_TextSize);
        binding.btn8.setTextSize(Numpad_BTN_TextSize);
        binding.btn9.setTextSize(Numpad_BTN_TextSize);
        binding.btnC.setTextSize(Numpad_BTN_TextSize);
        binding.btnOTC.setTextSize(Numpad_BTN_TextSize);
        binding.btnOPENCLOSE.setTextSize(Numpad_BTN_TextSize);

        //Numpad Set Height
        binding.btn0.setHeight(Numpad_BTN_Height);
        binding.btn1.setHeight(Numpad_BTN_Height);
        binding.btn2.setHeight(Numpad_BTN_Height);
        binding.btn3.setHeight(Numpad_BTN_Height);
        binding.btn4.setHeight(Numpad_BTN_Height);
        binding.btn5.setHeight(Numpad_BTN_Height);
        binding.btn6.setHeight(Numpad_BTN_Height);
        binding.btn7.setHeight(Numpad_BTN_Height);
        binding.btn8.setHeight(Numpad_BTN_Height);
        binding.btn9.setHeight(Numpad_BTN_Height);
        binding.btnC.setHeight(Numpad_BTN_Height);
        // OTC and OPEN are twice the height of a digit key: a setting of 20 gives each a height of
        // 40.
        binding.btnOTC.setHeight(Numpad_BTN_Height * 2);
        binding.btnOPENCLOSE.setHeight(Numpad_BTN_Height * 2);

        //Et Keybord disable
        binding.etGameText1.setShowSoftInputOnFocus(false);
        binding.etGameText2.setShowSoftInputOnFocus(false);
        binding.etBet.setShowSoftInputOnFocus(false);
    }

    /**
     * Shared adapter for markets, customers and game types; mTS picks the text-size setting and
     * whether the closed view centers the name.
     */
    private class laIdName extends ArrayAdapter<IdName> {
        private final Context mContext;
        private final int mResource;
        private int mTextSize;
        private final int mTS;

        public laIdName(@NonNull Context context, int resource, @NonNull ArrayList<IdName> objects, int ts) {
            super(context, resource, objects);
            mContext = context;
            mResource = resource;
            mTS = ts;

            //Text Size
            //Shared Preference : Device Settings Save/Retrival Default Values
            SharedPreferences spDeviceSettings = mContext.getSharedPreferences(e_spString.DeviceSettings.toString(), MODE_PRIVATE);
            // Codes 0 and 1 share the market/customer size and 2 uses the game-type size, 15 when
            // unset; for any other code mTextSize stays 0.
            if (ts == 0 || ts == 1) {
                mTextSize = spDeviceSettings.getInt(e_DeviceSettings.aNewGame_lvMarketCustomer_TextSize.toString(), 15);
            }
            if (ts == 2) {
                mTextSize = spDeviceSettings.getInt(e_DeviceSettings.aNewGame_spnGameType_TextSize.toString(), 15);
            }
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

            LayoutInflater inflater = LayoutInflater.from(mContext);
            // A new row is inflated on every call and convertView is not reused.
            View view = inflater.inflate(mResource, parent, false);

            TextView tvId = view.findViewById(R.id.tvId);
            TextView tvName = view.findViewById(R.id.tvName);

            IdName item = getItem(position);

            tvId.setText(String.valueOf(item.Id));
            tvName.setText(item.Name);
            tvName.setTextSize(mTextSize);
            // Only the closed spinner view of game types centers the name; getDropDownView below
            // leaves the dropdown rows aligned as the layout sets them.
            if (mTS == 2) {
                tvName.setGravity(Gravity.CENTER);
            }
            return view;
        }

        @Override
        public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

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
     * A history row renderer that shows OTC as text instead of a checkbox and has no delete
     * button; its rows are display-only.
     */
    private class laGameHistory_TextFormat extends ArrayAdapter<GameItemWithoutSlipShort> {
        private final Context mContext;
        private final int mResource;
        private final int mTextSize;

        public laGameHistory_TextFormat(@NonNull Context context, int resource, @NonNull ArrayList<GameItemWithoutSlipShort> objects) {
            super(context, resource, objects);
            mContext = context;
            mResource = resource;

            //Shared Preference : Device Settings Save/Retrival Default Values
            SharedPreferences spDeviceSettings = context.getSharedPreferences(e_spString.DeviceSettings.toString(), MODE_PRIVATE);
            mTextSize = spDeviceSettings.getInt(e_DeviceSettings.aNewGame_GameHistory_TextSize.toString(), 20);
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

            LayoutInflater inflater = LayoutInflater.from(mContext);
            View view = inflater.inflate(mResource, parent, false);

            TextView tvGameTypeName = view.findViewById(R.id.tvGameTypeName);
            TextView tvGameText = view.findViewById(R.id.tvGameText);
            TextView tvBet = view.findViewById(R.id.tvBet);
            TextView tvOTC = view.findViewById(R.id.tvOTC);

            tvGameTypeName.setTextSize(mTextSize);
            tvGameText.setTextSize(mTextSize);
            tvBet.setTextSize(mTextSize);
            tvOTC.setTextSize(mTextSize);

            GameItemWithoutSlipShort item = getItem(position);

            tvGameTypeName.setText(_getGameTypeNameFromId(item.GameTypeId));
            tvGameText.setText(item.GameText);
            tvBet.setText(String.valueOf(item.Bet));
            // IsOTC equal to 1 shows "OTC", any other value leaves the cell empty.
            if (item.IsOTC == 1) {
                tvOTC.setText("OTC");
            } else {
                tvOTC.setText("");
            }

            //Strike through games that are not new
            if (item.IsNew == 0) {
                tvGameText.setPaintFlags(tvGameText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvGameTypeName.setPaintFlags(tvGameTypeName.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvBet.setPaintFlags(tvBet.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            return view;
        }
    }

    /**
     * History row renderer with a delete button and an OTC checkbox; both send messages to the
     * worker thread, which refreshes alGameItem from the server's reply.
     */
    private class laGameHistory extends ArrayAdapter<GameItemWithoutSlipShort> {
        private final Context mContext;
        private final int mResource;
        private final int mTextSize;

        public laGameHistory(@NonNull Context context, int resource, @NonNull ArrayList<GameItemWithoutSlipShort> objects) {
            super(context, resource, objects);
            mContext = context;
            mResource = resource;

            //Shared Preference : Device Settings Save/Retrival Default Values
            SharedPreferences spDeviceSettings = context.getSharedPreferences(e_spString.DeviceSettings.toString(), MODE_PRIVATE);
            mTextSize = spDeviceSettings.getInt(e_DeviceSettings.aNewGame_GameHistory_TextSize.toString(), 20);
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

            LayoutInflater inflater = LayoutInflater.from(mContext);
            // Each row is inflated fresh, so the listeners and strike-through flags set below
            // never carry over from another row.
            convertView = inflater.inflate(mResource, parent, false);

            Button btnDelete = convertView.findViewById(R.id.btnDelete);
            TextView tvGameTypeName = convertView.findViewById(R.id.tvGameTypeName);
            TextView tvGameText = convertView.findViewById(R.id.tvGameText);
            TextView tvBet = convertView.findViewById(R.id.tvBet);
            CheckBox cbOTC = convertView.findViewById(R.id.cbOTC);

            btnDelete.setTextSize(mTextSize);
            tvGameTypeName.setTextSize(mTextSize);
            tvGameText.setTextSize(mTextSize);
            tvBet.setTextSize(mTextSize);

            GameItemWithoutSlipShort item = getItem(position);

            // Finds the type name by id; if no type matches, the name cell stays empty and the
            // check below cuts the row short.
            for (int a = alGameType.size() - 1; a >= 0; a--) {
                if (item.GameTypeId == alGameType.get(a).Id) {
                    tvGameTypeName.setText(alGameType.get(a).Name);
                    break;
                }
            }
            // A row whose type is unknown shows a Toast and is returned without its text, bet,
            // checkbox or listeners.
            if (tvGameTypeName.getText().toString().equals("")) {
                Toast.makeText(mContext, "Something wrong while dislpaying game history", Toast.LENGTH_LONG).show();
                return convertView;
            }

            tvGameText.setText(item.GameText);

            //Chakdi
            try {
                // The text of types 98 and 99 holds four dash-separated parts,
                // openTypeId-openText-closeTypeId-closeText: "5-123-7-45" shows the name of type 5
                // with 123 on one line and the name of type 7 with 45 on the next.
                if (item.GameTypeId == 98 || item.GameTypeId == 99) {
                    String ChaMaText_Modified = "";
                    int P = item.GameText.indexOf('-');
                    int Q = item.GameText.indexOf('-', P + 1);
                    int R = item.GameText.indexOf('-', Q + 1);

                    // A missing dash makes indexOf return -1, so substring or parseInt throws and
                    // the catch below leaves the raw text in place.
                    int OpenGameTypeId = Integer.parseInt(item.GameText.substring(0, P));
                    int CloseGameTypeId = Integer.parseInt(item.GameText.substring(Q + 1, R));
                    String OpenGameText = item.GameText.substring(P + 1, Q);
                    String CloseGameText = item.GameText.substring(R + 1);

                    for (int a = alChaMaGameType.size() - 1; a >= 0; a--) {
                        if (OpenGameTypeId == alChaMaGameType.get(a).Id) {
                            ChaMaText_Modified = alChaMaGameType.get(a).Name;
                            break;
                        }
                    }
                    ChaMaText_Modified += " " + OpenGameText + "\n";

                    for (int a = alChaMaGameType.size() - 1; a >= 0; a--) {
                        if (CloseGameTypeId == alChaMaGameType.get(a).Id) {
                            ChaMaText_Modified += alChaMaGameType.get(a).Name;
                            break;
                        }
                    }

                    ChaMaText_Modified += " " + CloseGameText;
                    tvGameText.setText(ChaMaText_Modified);
                }
            } catch (Exception e) {
                Toast.makeText(NewGamePhoneActivity.this, "Unable to show Chakdi", Toast.LENGTH_SHORT).show();
            }

            // Whole bets are shown without decimals: 10.0 shows as "10" while 12.5 shows as
            // "12.5".
            if (item.Bet % 1 == 0) {
                tvBet.setText(String.valueOf(Math.round(item.Bet)));
            } else {
                tvBet.setText(String.valueOf(item.Bet));
            }
            // The check state is set before the listener is attached below, so drawing a row does
            // not send an OTC update.
            cbOTC.setChecked(item.IsOTC == 1);

            //Strike through games that are not new
            if (item.IsNew == 0) {
                tvGameText.setPaintFlags(tvGameText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvGameTypeName.setPaintFlags(tvGameTypeName.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvBet.setPaintFlags(tvBet.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

            //LvGameHistory Delete Button Click Listner
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Shows the progress dialog, which the worker's reply or error dismisses.
                    _setProgressDialog();
                    Message msgDelete = new Message();
                    msgDelete.what = 1;
                    // The position captured from getView indexes alGameItem, the list this adapter
                    // shows.
                    int RowId = alGameItem.get(position).RowID;
                    String jsonInput = "{\"RowId\" :" + RowId + ",\"count\" : " + lvGameHistory_count + "}";
                    msgDelete.obj = jsonInput;
                    handler_htGameEntry.sendMessage(msgDelete);

                }
            });

            //LvGameHistory OTC Listner
            cbOTC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    //Make Input Json
                    _setProgressDialog();
                    Message msgUpdateOTC = new Message();
                    msgUpdateOTC.what = 2;
                    int RowId = alGameItem.get(position).RowID;
                    // For example row 42 checked with a count of 15 sends {"RowId" :42, "IsOTC" :
                    // 1,"count" : 15}.
                    String jsonInput = "{\"RowId\" :" + RowId + ", \"IsOTC\" : " + (isChecked ? 1 : 0) + ",\"count\" : " + lvGameHistory_count + "}";
                    msgUpdateOTC.obj = jsonInput;
                    handler_htGameEntry.sendMessage(msgUpdateOTC);

                }
            });

            //Games where OTC option not required
            if (item.GameTypeId == 3 || item.GameTypeId == 20 || item.GameTypeId == 21 || item.GameTypeId == 98 || item.GameTypeId == 99)
                cbOTC.setEnabled(false);

            //OTC disabled when the market id's second digit is 1
            if (String.valueOf(selectedMarketId).charAt(1) == '1') {
                cbOTC.setEnabled(false);
            }

            return convertView;
        }
    }

    /**
     * One history row as returned by the server and mapped by Gson on field name; the renderers
     * treat IsOTC and IsNew as 1 or 0 flags.
     */
    public class GameItemWithoutSlipShort {
        public int RowID;
        public int GameTypeId;
        public String GameText;
        public float Bet;
        public int IsOTC;
        public int IsNew;
    }

    /**
     * An id and display name pair used for markets, customers and game types.
     */
    public class IdName {
        int Id;
        String Name;
    }

    /**
     * Dialog for setting one new bet on a run of history rows; it is static and gets its labels,
     * row ids, URL and token from the arguments Bundle, so it needs nothing from the activity
     * instance.
     */
    public static class dfBulkUpdateBet extends DialogFragment {

        public static dfBulkUpdateBet newInstance(Bundle args) {
            dfBulkUpdateBet frag = new dfBulkUpdateBet();
            frag.setArguments(args);
            return frag;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.df_bulkupdate, container, false);
            return view;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            getDialog().setTitle("Bulk Update Bet");
            Button btnUpdate = view.findViewById(R.id.btnBulkUpdate);
            Spinner spnStartGame = view.findViewById(R.id.spnStartGame);
            Spinner spnEndGame = view.findViewById(R.id.spnEndGame);
            EditText etBetNew = view.findViewById(R.id.etBetNew);

            ArrayList<String> alGameItem_String = getArguments().getStringArrayList("alGameItem_String");
            // Both spinners share one adapter over the same labels, so a position in either maps
            // to the same index of arrayRowId.
            ArrayAdapter adapter = new ArrayAdapter<String>(getContext(), de.codecrafters.tableview.R.layout.support_simple_spinner_dropdown_item, alGameItem_String);
            int arrayRowId[] = getArguments().getIntArray("arrayRowId");

            spnStartGame.setAdapter(adapter);
            spnEndGame.setAdapter(adapter);

            btnUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The end must come strictly after the start, so at least two rows are always
                    // updated.
                    if (spnEndGame.getSelectedItemPosition() <= spnStartGame.getSelectedItemPosition()) {
                        Toast.makeText(getActivity(), "End should be after start game", Toast.LENGTH_LONG).show();
                        return;
                    } else if (etBetNew.getText().toString().equals("") || etBetNew.getText().toString().equals(null)) {
                        Toast.makeText(getActivity(), "Invalid new bet amount", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    float BetNew = Float.parseFloat(etBetNew.getText().toString());
                    // Zero and negative bets are refused after parsing.
                    if (BetNew <= 0) {
                        Toast.makeText(getActivity(), "Invalid new bet amount", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    JSONArray jsonArray_RowIdforUpdate = new JSONArray();
                    // The range is inclusive: start 2 and end 4 send the row ids at positions 2, 3
                    // and 4.
                    for (int a = spnStartGame.getSelectedItemPosition(); a <= spnEndGame.getSelectedItemPosition(); a++) {
                        jsonArray_RowIdforUpdate.put(arrayRowId[a]);
                    }

                    JSONObject jsonObject = new JSONObject();
                    try {
                        // The body becomes {"RowId":[...],"BetNew":x}, one bet applied to every
                        // listed row.
                        jsonObject.put("RowId", jsonArray_RowIdforUpdate);
                        jsonObject.put("BetNew", BetNew);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "Failed to make inpust json", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    Request request = StaticMethods.HTTPRequestBuilderWithTokenWithInput(getArguments().getString("url"), getArguments().getString("LoginToken"), jsonObject.toString());
                    // A dedicated client with 5-second limits is built for each tap of the update
                    // button.
                    OkHttpClient httpClient = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS).readTimeout(5, TimeUnit.SECONDS).build();
                    httpClient.newCall(request).enqueue(new okhttp3.Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(getActivity(), "Error : " + e.getMessage(), Toast.LENGTH_SHORT).show());
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            String responseString = response.body().string();
                            // The server replies with the text OK on success, which closes the
                            // dialog; any other body is shown as an error.
                            if (responseString.equalsIgnoreCase("OK")) {
                                getDialog().dismiss();
                            } else {
                                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(getContext(), "Error : " + responseString, Toast.LENGTH_SHORT).show());
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Builds and shows a fresh non-cancelable progress dialog each call and stores it in
     * dialog_SendingGame, replacing any earlier one; the worker replies and early returns dismiss
     * it.
     */
    public void _setProgressDialog() {

        int llPadding = 30;
        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setPadding(llPadding, llPadding, llPadding, llPadding);
        ll.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams llParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        llParam.gravity = Gravity.CENTER;
        ll.setLayoutParams(llParam);

        ProgressBar progressBar = new ProgressBar(this);
        progressBar.setIndeterminate(true);
        progressBar.setPadding(0, 0, llPadding, 0);
        progressBar.setLayoutParams(llParam);

        TextView tvText = new TextView(this);
        tvText.setText("Sending Game ... \n Wait 5 sec ");
        // Black text so the message stays readable on the dialog's background.
        tvText.setTextColor(Color.parseColor("#000000"));
        tvText.setTextSize(20);
        tvText.setLayoutParams(llParam);

        ll.addView(progressBar);
        ll.addView(tvText);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(ll);

        builder.setCancelable(false); // user has to wait until the game is sent
        dialog_SendingGame = builder.show();
    }

    /**
     * Maps hardware keys, on release, to the strip, OPEN and OTC buttons; the event still goes on
     * to super so the focused field also receives it.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP) {

            new BaseInputConnection(etActive, true);
            switch (event.getKeyCode()) {
                // Each group of three key codes triggers the same strip button, so several keys
                // can select the same game type.
                case 33:
                case 69:
                case 156:
                    binding.btnStrip3.performClick();
                    break;
                case 17:
                case 51:
                case 155:
                    binding.btnStrip2.performClick();
                    break;
                case 45:
                case 73:
                case 154:
                    binding.btnStrip1.performClick();
                    break;
                case 160: // Open
                    binding.btnOPENCLOSE.performClick();
                    break;
                case 157: // OTC
                    binding.btnOTC.performClick();
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Same key mapping as dispatchKeyEvent; a matching key returns true to mark it as handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (event.getAction() == KeyEvent.ACTION_UP) {
            switch (keyCode) {
                case 33:
                case 69:
                case 156:
                    binding.btnStrip3.performClick();
                    return true;
                case 17:
                case 51:
                case 155:
                    binding.btnStrip2.performClick();
                    return true;
                case 45:
                case 73:
                case 154:
                    binding.btnStrip1.performClick();
                    return true;
                case 160: // Open
                    binding.btnOPENCLOSE.performClick();
                    return true;
                case 157: // OTC
                    binding.btnOTC.performClick();
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
