package com.lorvono;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.lorvono.Activity.LoginActivity;
import com.lorvono.Activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Runs the app under Robolectric against the stand-in server, started in-process on a free port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(Paths.get("stubs/server/seed.json"), 0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds: server replies come on OkHttp's threads. */
    protected static void await(BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting");
    }

    /** Runs what is due on the main looper, a layout pass (and so spinner selections) among it. */
    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    protected static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        settle();
    }

    protected static LoginActivity startApp() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.lorvono");
        return Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
    }

    /** Picks a title of the PopupMenu that the anchor opens. */
    protected static void menu(Activity activity, int anchorId, String title) {
        click(activity.getWindow().getDecorView(), anchorId);
        PopupMenu popupMenu = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popupMenu.getMenu().size(); i++) {
            if (popupMenu.getMenu().getItem(i).getTitle().toString().equals(title)) {
                shadowOf(popupMenu).getOnMenuItemClickListener().onMenuItemClick(popupMenu.getMenu().getItem(i));
                settle();
                return;
            }
        }
        fail("no menu item " + title);
    }

    protected static View dialogView(AppCompatActivity activity, String tag) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        return dialog.getView();
    }

    /** Login menu > Add Server, with the stand-in server's address. */
    protected void addServer(LoginActivity activity, String name) {
        menu(activity, R.id.menuLogin, "Add Server");
        View view = dialogView(activity, "AddServer");
        type(view, R.id.etServerName, name);
        type(view, R.id.etServerAddress, "127.0.0.1:" + server.port());
        click(view, R.id.btnAddServer);
    }

    /** Login form: the next activity the app starts after the server's answer, or null. */
    protected static void submitLogin(LoginActivity activity, String user, String password) {
        menu(activity, R.id.menuLogin, "Login");
        View root = activity.getWindow().getDecorView();
        type(root, R.id.etUserInputText, user);
        type(root, R.id.etPassword, password);
        click(root, R.id.btnLogin);
    }

    protected static <T extends Activity> T awaitStarted(Activity from, Class<T> type) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (!next[0].getComponent().getClassName().equals(type.getName())) fail("started " + next[0]);
        T activity = Robolectric.buildActivity(type, next[0]).setup().get();
        // the window gets the focus, as on a device, so that key events reach its focused view
        activity.getWindow().getDecorView().getViewRootImpl().windowFocusChanged(true);
        settle();
        return activity;
    }

    /** Starts the app, adds the server and logs in: the main menu. */
    protected MainActivity login(String user, String password) {
        LoginActivity activity = startApp();
        addServer(activity, "Stand-in");
        submitLogin(activity, user, password);
        return awaitStarted(activity, MainActivity.class);
    }

    protected static Button menuButton(MainActivity main, String label) {
        GridView grid = main.findViewById(R.id.gvMainMenu);
        Button[] found = new Button[1];
        await(() -> {
            grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 720, 4000);
            for (int i = 0; i < grid.getChildCount(); i++) {
                Button b = grid.getChildAt(i).findViewById(R.id.btnSingleButton);
                if (b.getText().toString().equals(label)) found[0] = b;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Logs in and opens a main-menu screen. */
    protected <T extends Activity> T open(String user, String password, String label, Class<T> type) {
        MainActivity main = login(user, password);
        menuButton(main, label).performClick();
        return awaitStarted(main, type);
    }

    /** Waits for the spinner to list the name, then selects it. */
    protected static void select(Activity activity, int spinnerId, String name) {
        android.widget.Spinner spinner = activity.findViewById(spinnerId);
        int[] position = {-1};
        await(() -> {
            for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
                if (texts(spinner.getAdapter().getView(i, null, spinner)).contains("\n" + name + "\n")) position[0] = i;
            }
            return position[0] >= 0;
        });
        spinner.setSelection(position[0]);
        settle();
    }

    /**
     * The row that the list shows with the text, or null. The app fills some lists on OkHttp's
     * threads, so a test reads only what the list shows once the reply is in.
     */
    protected static View shownRow(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if ((" " + texts(list.getChildAt(i)).replace("\n", " ")).contains(" " + text + " ")) return list.getChildAt(i);
        }
        return null;
    }

    /** Waits for the list to show the text, then clicks that row. */
    protected static void pick(ListView list, String text) {
        View[] row = new View[1];
        await(() -> (row[0] = shownRow(list, text)) != null);
        int position = list.getPositionForView(row[0]);
        list.performItemClick(row[0], position, position);
        settle();
    }

    /** NEW GAME: market, then a party of the AGENT or CUSTOMER list: the game entry panel. */
    protected static void choose(Activity activity, String market, String mode, String party) {
        View root = activity.getWindow().getDecorView();
        pick(activity.findViewById(R.id.lvMarket), market);
        click(root, R.id.btnNextInMarket);
        if (mode.equals("CUSTOMER")) click(root, R.id.btnCustomer);
        pick(activity.findViewById(R.id.lvCustomer), party);
        click(root, R.id.btnNextInCustomer);
    }

    /** A game the server holds, as NEW GAME would have stored it. */
    protected stubserver.Store.Game seed(String date, int market, int customer, int type, String text, double bet) {
        stubserver.Store.Game game = new stubserver.Store.Game();
        game.RowId = server.store.games.size() + 1;
        game.GameDate = date;
        game.MarketId = market;
        game.CustomerId = customer;
        game.GameTypeId = type;
        game.GameText = text;
        game.Bet = bet;
        game.EntryUserName = "agentuser";
        game.EntryTime = "01-01-2026 10:00";
        server.store.games.add(game);
        return game;
    }

    protected static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    protected static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
