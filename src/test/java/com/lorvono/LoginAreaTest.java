/*
 * Drives LoginActivity and the main menu through the UI against the StubServer that AppTest
 * starts. Each test checks what the app shows (toasts, fields, started activities) and what it
 * leaves behind in SharedPreferences, GlobalStaticVariables.Domain and the server's store. Each
 * test starts from a fresh LoginActivity. Where the server is needed, the test registers it
 * through Add Server first, since no server is saved at start. Replies arrive on OkHttp threads,
 * so results of server calls are read only through the await-based helpers, while purely local
 * steps are checked right after a click.
 */
package com.lorvono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupMenu;
import android.widget.Spinner;

import com.lorvono.Activity.BillingActivity;
import com.lorvono.Activity.ChartActivity;
import com.lorvono.Activity.CuttingActivity;
import com.lorvono.Activity.DeviceSettingsActivity;
import com.lorvono.Activity.HisabActivity;
import com.lorvono.Activity.KhabarActivity;
import com.lorvono.Activity.LoginActivity;
import com.lorvono.Activity.MainActivity;
import com.lorvono.Activity.NewGamePhoneActivity;
import com.lorvono.Activity.PetiAdmin;
import com.lorvono.Activity.ServerSettingsActivity;
import com.lorvono.Activity.ShowAllGameActivity;
import com.lorvono.Activity.ShowBadaPanaActivity;
import com.lorvono.Activity.UserAccountsActivity;
import com.lorvono.Activity.UserInteractionActivity;
import com.lorvono.Utils.GlobalStaticVariables;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

public class LoginAreaTest extends AppTest {

    /**
     * Opens the app's own preference file by name ("Server", "Login" or "DeviceSettings") in the
     * same Robolectric application, so the test reads exactly what the app wrote.
     */
    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void addServerMakesFirstDefaultAndCurrentAndNeedsNameAndAddress() {
        LoginActivity activity = startApp();
        menu(activity, R.id.menuLogin, "Add Server");
        View view = dialogView(activity, "AddServer");
        type(view, R.id.etServerName, "");
        type(view, R.id.etServerAddress, "127.0.0.1:1");
        click(view, R.id.btnAddServer);
        // The empty default makes an absent key read as "", so this passes only if nothing at all
        // was saved.
        assertEquals("", prefs("Server").getString("ServerListString", ""));

        addServer(activity, "First");
        addServer(activity, "Second");
        String servers = prefs("Server").getString("ServerListString", "");
        // The substring fixes the JSON key order Name, Address, Default that an added entry is
        // written with.
        assertTrue(servers, servers.contains("\"Name\":\"First\",\"Address\":\"http://127.0.0.1:" + server.port() + "\",\"Default\":true"));
        assertTrue(servers, servers.contains("\"Name\":\"Second\",\"Address\":\"http://127.0.0.1:" + server.port() + "\",\"Default\":false"));
        assertEquals("http://127.0.0.1:" + server.port(), GlobalStaticVariables.Domain);
    }

    /**
     * With no saved servers, Select and Remove must do nothing. Selecting a second server makes it
     * current and the default, the default cannot be removed, and removing the other one leaves
     * only the chosen server.
     */
    @Test
    public void selectServerMakesChosenDefaultAndKeepsTheDefault() {
        LoginActivity activity = startApp();
        // with no server saved yet, select and remove find nothing to do
        menu(activity, R.id.menuLogin, "Select Server");
        View empty = dialogView(activity, "SelectServer");
        click(empty, R.id.btnSelectServer);
        click(empty, R.id.btnRemoveServer);
        addServer(activity, "First");
        menu(activity, R.id.menuLogin, "Add Server");
        View add = dialogView(activity, "AddServer");
        type(add, R.id.etServerName, "Other");
        type(add, R.id.etServerAddress, "localhost:9");
        click(add, R.id.btnAddServer);

        menu(activity, R.id.menuLogin, "Select Server");
        View view = dialogView(activity, "SelectServer");
        Spinner spnServer = view.findViewById(R.id.spnServer);
        // Position 1 is "Other" because the spinner lists servers in the order they were added.
        spnServer.setSelection(1);
        click(view, R.id.btnSelectServer);
        assertEquals("http://localhost:9", GlobalStaticVariables.Domain);

        // "Other" is now the default, so this removal is refused with a toast.
        click(view, R.id.btnRemoveServer);
        assertEquals("Cannot remove the default server", ShadowToast.getTextOfLatestToast());
        spnServer.setSelection(0);
        click(view, R.id.btnRemoveServer);
        String servers = prefs("Server").getString("ServerListString", "");
        assertFalse(servers, servers.contains("First"));
        // Once an entry has been made default by selection, it is written back with the key order
        // Address, Name, Default, unlike the order after Add Server.
        assertTrue(servers, servers.contains("\"Address\":\"http://localhost:9\",\"Name\":\"Other\",\"Default\":true"));
    }

    /**
     * A wrong password gives a toast and starts nothing. A right one with Remember me ticked
     * stores a login token that the server maps back to the user. A fresh LoginActivity then
     * prefills only the user name.
     */
    @Test
    public void loginSavesTokenOpensMenuAndRememberMeKeepsUser() {
        LoginActivity activity = startApp();
        addServer(activity, "Stand-in");
        // the form shown at start calls the server added after it
        View root = activity.getWindow().getDecorView();
        type(root, R.id.etUserInputText, "admin");
        type(root, R.id.etPassword, "wrong");
        click(root, R.id.btnLogin);
        // The toast comes from the server's reply, which arrives on an OkHttp thread, hence
        // awaitToast rather than a direct read.
        awaitToast("Wrong user name or password");
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((android.widget.CheckBox) activity.findViewById(R.id.cbRememberme)).setChecked(true);
        type(root, R.id.etPassword, "admin1");
        click(root, R.id.btnLogin);
        awaitStarted(activity, MainActivity.class);
        String token = prefs("Login").getString("LoginToken", "");
        // The token saved under "Login" must be one the server issued, and that token must belong
        // to "admin".
        assertEquals("admin", server.store.tokens.get(token).UserName);

        // the password is not kept in the app's files
        assertFalse(prefs("Login").contains("Password"));
        LoginActivity next = startApp();
        assertEquals("admin", text(next, R.id.etUserInputText));
        assertEquals("", text(next, R.id.etPassword));
    }

    /**
     * A login whose reply arrives after the form fragment has been replaced must still open
     * MainActivity.
     */
    @Test
    public void loginAnsweredAfterTheFormIsLeftStillOpensTheMenu() {
        LoginActivity activity = startApp();
        addServer(activity, "Stand-in");
        View root = activity.getWindow().getDecorView();
        type(root, R.id.etUserInputText, "admin");
        type(root, R.id.etPassword, "admin1");
        // The popup is opened by hand, not through menu(), so that the login click can come
        // between opening it and choosing an item.
        click(root, R.id.menuLogin);
        PopupMenu popupMenu = ShadowPopupMenu.getLatestPopupMenu();
        // No settle follows this click, so the form is swapped out before the main looper runs
        // anything the reply posts.
        root.findViewById(R.id.btnLogin).performClick();
        // Register New User replaces the login form before the reply comes
        shadowOf(popupMenu).getOnMenuItemClickListener().onMenuItemClick(popupMenu.getMenu().getItem(1));
        // Runs the pending fragment swap at once, so the next line can check that the login form's
        // button is gone.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNull(activity.findViewById(R.id.btnLogin));
        awaitStarted(activity, MainActivity.class);
        assertEquals("admin", server.store.tokens.get(prefs("Login").getString("LoginToken", "")).UserName);
    }

    @Test
    public void rememberedPasswordIsNotPrefilledOnAnotherDay() {
        // A saved password with a LastLoginDate long past must not reach the password box, while
        // the user name still does.
        prefs("Login").edit().putString("UserInputText", "ravi").putString("Password", "secret")
                .putString("LastLoginDate", "2000-01-01").commit();
        LoginActivity activity = startApp();
        assertEquals("ravi", text(activity, R.id.etUserInputText));
        assertEquals("", text(activity, R.id.etPassword));
    }

    /**
     * Each mismatched pair of fields is refused with its own toast. A matching form registers the
     * user unapproved and clears the form, and that user's login is refused until approval.
     */
    @Test
    public void registeredUserIsStoredUnapprovedAndMismatchedPairsAreRefused() {
        LoginActivity activity = startApp();
        addServer(activity, "Stand-in");
        menu(activity, R.id.menuLogin, "Register New User");
        View root = activity.getWindow().getDecorView();
        // Columns: mobile, repeat mobile, user name, repeat user name, password, repeat password,
        // expected toast. Each of the first three rows breaks exactly one pair.
        String[][] pairs = {{"9876543210", "9876543211", "ravi", "ravi", "pw", "pw", "Mobile Number do not match"},
                {"9876543210", "9876543210", "ravi", "ravu", "pw", "pw", "UserName do not match"},
                {"9876543210", "9876543210", "ravi", "ravi", "pw", "px", "Password do not match"},
                {"9876543210", "9876543210", "ravi", "ravi", "pw", "pw", "OK"}};
        for (String[] pair : pairs) {
            type(root, R.id.etMobile1, pair[0]);
            type(root, R.id.etMobile2, pair[1]);
            type(root, R.id.etUsername1, pair[2]);
            type(root, R.id.etUsername2, pair[3]);
            type(root, R.id.etPassword1, pair[4]);
            type(root, R.id.etPassword2, pair[5]);
            click(root, R.id.btnRegisterUser);
            awaitToast(pair[6]);
        }
        assertFalse(server.store.findUser("ravi").Approved);
        // Only the last row reaches the server, so a cleared first box shows that the form was
        // reset after success.
        assertEquals("", text(activity, R.id.etUsername1));

        submitLogin(activity, "ravi", "pw");
        awaitToast("User is not approved yet");
    }

    /**
     * Requests an OTP for a mobile number, refuses a wrong code, then accepts the real one and
     * returns to the login form. The new password then logs in.
     */
    @Test
    public void resetPasswordWithTheOtpSetsTheNewPassword() {
        LoginActivity activity = startApp();
        addServer(activity, "Stand-in");
        menu(activity, R.id.menuLogin, "Reset Password");
        View root = activity.getWindow().getDecorView();
        type(root, R.id.etRP_UserInputText, "9000000003");
        click(root, R.id.btnRequestOTP);
        awaitToast("OTP sent");
        // Reads the code the server holds under key 3, which the test treats as the OTP just sent
        // for this number.
        String otp = server.store.otps.get(3);

        // Picks a code that is sure to differ: when the real OTP is "0000" it types "0001",
        // otherwise "0000".
        type(root, R.id.etRP_OTP, otp.equals("0000") ? "0001" : "0000");
        type(root, R.id.etNewPassword1, "newpass");
        type(root, R.id.etNewPassword2, "newpass");
        click(root, R.id.btnSetNewPassword);
        awaitToast("Wrong OTP");

        type(root, R.id.etRP_OTP, otp);
        click(root, R.id.btnSetNewPassword);
        awaitToast("Password Reset Done");
        assertTrue(activity.findViewById(R.id.btnLogin) != null);

        submitLogin(activity, "agentuser", "newpass");
        awaitStarted(activity, MainActivity.class);
    }

    /**
     * Reads the grid adapter's items rather than its child views, so labels not yet laid out are
     * included too. A comma follows each label, as in "BILLING,".
     */
    private static String menuLabels(MainActivity main) {
        GridView grid = main.findViewById(R.id.gvMainMenu);
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) labels.append(grid.getAdapter().getItem(i)).append(',');
        return labels.toString();
    }

    /**
     * MainActivity is destroyed while its wait dialog is up; that dialog must be closed, not
     * leaked showing.
     */
    @Test
    public void mainMenuClosesItsWaitDialogWhenItGoesBeforeTheUserType() {
        LoginActivity activity = startApp();
        addServer(activity, "Stand-in");
        submitLogin(activity, "admin", "admin1");
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        // The controller stops short of resume, so the activity is torn down while its first
        // request is still pending; the latest dialog at this point is taken to be its wait
        // dialog.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next[0]).create().start().postCreate(null);
        Dialog wait = ShadowDialog.getLatestDialog();
        main.destroy();
        assertFalse(wait.isShowing());
    }

    @Test
    public void mainMenuFollowsUserTypeAndEachButtonOpensItsScreen() {
        // admin sees all thirteen buttons and each opens its own activity. biller sees only
        // BILLING, and agentuser sees four buttons.
        MainActivity admin = login("admin", "admin1");
        // Waiting for one button first ensures the adapter has been filled by the reply before
        // menuLabels reads it.
        menuButton(admin, "NEW GAME");
        assertEquals("NEW GAME,SHOW ALL GAME,ENTER KHABAR,SHOW BADA PANA,HISAB,USER ACCOUNTS,CHART,"
                + "SERVER SETTINGS,DEVICE SETTINGS,BILLING,CUTTING,PETI ADMIN,USER ACTIVITY,", menuLabels(admin));
        Object[][] screens = {{"NEW GAME", NewGamePhoneActivity.class}, {"SHOW ALL GAME", ShowAllGameActivity.class},
                {"ENTER KHABAR", KhabarActivity.class}, {"SHOW BADA PANA", ShowBadaPanaActivity.class},
                {"HISAB", HisabActivity.class}, {"USER ACCOUNTS", UserAccountsActivity.class},
                {"CHART", ChartActivity.class}, {"SERVER SETTINGS", ServerSettingsActivity.class},
                {"DEVICE SETTINGS", DeviceSettingsActivity.class}, {"BILLING", BillingActivity.class},
                {"CUTTING", CuttingActivity.class}, {"PETI ADMIN", PetiAdmin.class},
                {"USER ACTIVITY", UserInteractionActivity.class}};
        // Robolectric's getNextStartedActivity removes the intent it returns, so each pass of the
        // loop sees only the activity its own click started.
        for (Object[] screen : screens) {
            menuButton(admin, (String) screen[0]).performClick();
            awaitStarted(admin, (Class<? extends Activity>) screen[1]);
        }

        // Each login() starts a new LoginActivity and adds the server again, while the server's
        // store and the users in it carry over within the test.
        MainActivity biller = login("biller", "biller1");
        menuButton(biller, "BILLING");
        assertEquals("BILLING,", menuLabels(biller));

        MainActivity agent = login("agentuser", "agent1");
        menuButton(agent, "NEW GAME");
        assertEquals("NEW GAME,SHOW ALL GAME,HISAB,DEVICE SETTINGS,", menuLabels(agent));
    }

    /**
     * SERVER SETTINGS adds to the same saved list as Add Server. On the next start the first
     * server stays current, and the new entry is listed second and can be selected.
     */
    @Test
    public void serverSettingsEntryIsSavedLikeAddServer() {
        ServerSettingsActivity activity = open("admin", "admin1", "SERVER SETTINGS", ServerSettingsActivity.class);
        View root = activity.getWindow().getDecorView();
        type(root, R.id.etServerName, "Backup");
        type(root, R.id.etServerAddress, "localhost:7");
        click(root, R.id.btnAddServer);
        awaitToast("Server added successfully.");

        LoginActivity next = startApp();
        // Domain still points at the StubServer, so the added entry did not become current or
        // default.
        assertEquals("http://127.0.0.1:" + server.port(), GlobalStaticVariables.Domain);
        menu(next, R.id.menuLogin, "Select Server");
        Spinner spnServer = dialogView(next, "SelectServer").findViewById(R.id.spnServer);
        assertEquals(2, spnServer.getAdapter().getCount());
        spnServer.setSelection(1);
        click(dialogView(next, "SelectServer"), R.id.btnSelectServer);
        assertEquals("http://localhost:7", GlobalStaticVariables.Domain);
    }

    /**
     * Shows the stored values (10 and -1 here) and saves a valid edit. A form holding a non-number
     * is refused whole, with the bad text in the toast.
     */
    @Test
    public void deviceSettingsShowAndSaveAndRefuseANonNumber() {
        DeviceSettingsActivity activity = open("agentuser", "agent1", "DEVICE SETTINGS", DeviceSettingsActivity.class);
        View root = activity.getWindow().getDecorView();
        assertEquals("10", text(activity, R.id.etaNewGame_GameHistory_Count));
        assertEquals("-1", text(activity, R.id.etaChart_LineSP1));
        type(root, R.id.etaNewGame_GameHistory_Count, "12");
        type(root, R.id.etaChart_ShowSPJStrip, "1");
        click(root, R.id.btnSubmit);
        assertEquals("Update Successfull", ShadowToast.getTextOfLatestToast());
        assertEquals(12, prefs("DeviceSettings").getInt("aNewGame_GameHistory_Count", 0));

        type(root, R.id.etaNewGame_GameHistory_Count, "15");
        type(root, R.id.etaChart_LineSP2, "12a");
        click(root, R.id.btnSubmit);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("12a"));
        // The count stays at 12 even though 15 was typed beside the bad field, so nothing in that
        // submit is saved.
        assertEquals(12, prefs("DeviceSettings").getInt("aNewGame_GameHistory_Count", 0));
    }
}
