/*
 * Drives the admin report screens end to end against the test server held in server. Each test
 * opens a screen from the main menu and seeds games into server.store. It then picks the market,
 * agent and customer spinners and presses a button. After waiting for the reply, it checks the
 * drawn views, dialogs, toasts, share intents and the store. Seeds use the date from the screen's
 * own date spinner, so the screen's query and the seeded games agree.
 */
package com.lorvono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lorvono.Activity.ChartActivity;
import com.lorvono.Activity.CuttingActivity;
import com.lorvono.Activity.KhabarActivity;
import com.lorvono.Activity.NewGamePhoneActivity;
import com.lorvono.Activity.ShowAllGameActivity;
import com.lorvono.Activity.ShowBadaPanaActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

public class ReportsTest extends AppTest {

    /**
     * Returns the Id of the CustomDate chosen in the screen's date spinner, so seeded games fall
     * on the date the screen will ask for.
     */
    private static String selectedDate(Activity activity) {
        Spinner spnDate = activity.findViewById(R.id.spnDate);
        return ((com.lorvono.Utils.CustomDate) spnDate.getSelectedItem()).Id;
    }

    /**
     * Scans the children in order and returns the first whose text equals text exactly. Every
     * child is cast to TextView, and a missing cell fails the test.
     */
    private static View cell(ViewGroup grid, String text) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((TextView) grid.getChildAt(i)).getText().toString().equals(text)) return grid.getChildAt(i);
        }
        throw new AssertionError("no cell " + text);
    }

    /**
     * Presses the positive button of the latest dialog, then settles so that work started by the
     * press, such as the share intent, has run before the caller checks.
     */
    private static void answerYes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /**
     * Takes one khabar through enter, duplicate enter, update and a refused text, then blocks the
     * bazar and checks that a game upload there is refused.
     */
    @Test
    public void enterUpdateAndBlockKhabarReachTheServer() {
        KhabarActivity activity = open("admin", "admin1", "ENTER KHABAR", KhabarActivity.class);
        View root = activity.getWindow().getDecorView();
        select(activity, R.id.spnMarket, "DAY CLOSE");
        type(root, R.id.etKhabarPana, "128");
        // The single is filled from the pana: 1+2+8 = 11, whose last digit is 1. The later 137
        // also sums to 11, so both toasts end in -1.
        assertEquals("1", ((EditText) activity.findViewById(R.id.etKhabarSingle)).getText().toString());
        click(root, R.id.btnEnterKhabar);
        awaitToast("Khabar entered : 128-1");
        click(root, R.id.btnEnterKhabar);
        awaitToast("Error : Khabar already entered");
        type(root, R.id.etKhabarPana, "137");
        click(root, R.id.btnUpdateKhabar);
        awaitToast("Khabar updated : 137-1");
        // Khabar is kept under today's date and the market id, joined by a bar; 11 is DAY CLOSE,
        // the market chosen above.
        assertEquals("137", server.store.khabar.get(Store.today() + "|11"));

        // 321 is not in ascending digit order, so it is refused on the phone and the stored 137
        // stays unchanged.
        type(root, R.id.etKhabarPana, "321");
        click(root, R.id.btnEnterKhabar);
        assertEquals("Invalid Khabar Text", ShadowToast.getTextOfLatestToast());
        assertEquals("137", server.store.khabar.get(Store.today() + "|11"));

        click(root, R.id.btnBlockBazar);
        awaitToast("Bazar blocked");

        // NEW GAME's upload in the blocked bazar is refused
        NewGamePhoneActivity newGame = open("admin", "admin1", "NEW GAME", NewGamePhoneActivity.class);
        choose(newGame, "DAY CLOSE", "AGENT", "AGENT ONE");
        View entry = newGame.getWindow().getDecorView();
        type(entry, R.id.etGameText1, "128");
        type(entry, R.id.etBet, "10");
        click(entry, R.id.btnOPENCLOSE);
        // The refusal comes back as a dialog message, and the empty games list shows the upload
        // stored nothing.
        await(() -> "Bazar is blocked".equals(dialogMessage()));
        assertTrue(server.store.games.isEmpty());
    }

    /**
     * Seeds three games, then checks that with AGENT ONE chosen only PANA 128 and SINGLE 5 are
     * listed and the SINGLE 7 for customer 203 is left out.
     */
    @Test
    public void showAllGameListsTheGamesAndTheirEntryAndChange() {
        ShowAllGameActivity activity = open("admin", "admin1", "SHOW ALL GAME", ShowAllGameActivity.class);
        String date = selectedDate(activity);
        seed(date, 10, 201, 2, "128", 50);
        Store.Game changed = seed(date, 10, 101, 1, "5", 20);
        // Change fields are set on the second game so that its info dialog has change user and
        // time to show after the entry ones.
        changed.ChangeUserName = "admin";
        changed.ChangeTime = "01-01-2026 11:00";
        changed.IsNew = 0;
        seed(date, 10, 203, 1, "7", 30);
        select(activity, R.id.spnMarket, "DAY OPEN");
        select(activity, R.id.spnAgent, "AGENT ONE");
        select(activity, R.id.spnCustomer, "All");
        click(activity.getWindow().getDecorView(), R.id.btnRefresh);
        GridView grid = activity.findViewById(R.id.gvGameItem);
        await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        String rows = texts(grid.getAdapter().getView(0, null, grid)) + texts(grid.getAdapter().getView(1, null, grid));
        assertTrue(rows, rows.contains("PANA\n128\n") && rows.contains("SINGLE\n5\n") && !rows.contains("\n7\n"));

        // Row 1 is the changed single; its info button lists the entry user and time, then the
        // change user and time set above.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.btnInfo).performClick();
        await(() -> String.valueOf(dialogMessage()).startsWith("Entry User Name"));
        assertEquals("Entry User Name : agentuser\nEntry Time : 01-01-2026 10:00\nChange User Name : admin\nChange Time : 01-01-2026 11:00\n", dialogMessage());

        // Narrowing to one customer drops the list to a single row.
        select(activity, R.id.spnCustomer, "CUSTOMER A");
        click(activity.getWindow().getDecorView(), R.id.btnRefresh);
        await(() -> grid.getAdapter().getCount() == 1);
    }

    /**
     * Seeds PANA 128 for 100 and 60 from two agents and JODI 12 for 40, so vyapar is 100+60+40 =
     * 200.
     */
    @Test
    public void chartDrawsItemsVyaparAgentsAndSendsTheCuttingMessage() {
        ChartActivity activity = open("admin", "admin1", "CHART", ChartActivity.class);
        String date = selectedDate(activity);
        seed(date, 10, 201, 2, "128", 100);
        seed(date, 10, 102, 2, "128", 60);
        seed(date, 10, 203, 1, "12", 40);
        select(activity, R.id.spnMarket, "DAY OPEN");
        select(activity, R.id.spnAgent, "ALL");
        click(activity.getWindow().getDecorView(), R.id.btnShowChart);
        TextView tvVyapar = activity.findViewById(R.id.tvVyapar);
        await(() -> tvVyapar.getText().toString().equals("200"));
        GridLayout chart = activity.findViewById(R.id.glChart);
        assertEquals(660, chart.getChildCount());
        View pana = cell(chart, "128");
        // The cell after the 128 label holds the total bet, 100+60 = 160, on its first line and
        // the cutting on the second.
        assertEquals("160\n-159", ((TextView) chart.getChildAt(chart.indexOfChild(pana) + 1)).getText().toString());
        // Clicking the pana label lists each agent's bet on that pana.
        pana.performClick();
        settle();
        assertEquals("AGENT ONE : 100.0\nAGENT TWO : 60.0\n", dialogMessage());

        // The cutting message is first shown for confirmation; only after yes does an ACTION_SEND
        // intent carry the same text.
        click(activity.getWindow().getDecorView(), R.id.btnSendCutting);
        await(() -> String.valueOf(dialogMessage()).contains("128 ₹ -159"));
        answerYes();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("128 ₹ -159"));
    }

    /**
     * With aChart_ShowJodiAsSingle at 1, jodis 12 (100) and 15 (40) both count under single 1.
     * Vyapar is therefore 140, and cell 1 lists AGENT ONE once with 100+40 = 140.
     */
    @Test
    public void jodiAsSingleAddsEachAgentsJodiAmountOnce() {
        com.lorvono.Activity.MainActivity main = login("admin", "admin1");
        // The preference is written between login and opening CHART, so the screen starts with it
        // set.
        RuntimeEnvironment.getApplication().getSharedPreferences("DeviceSettings", Context.MODE_PRIVATE)
                .edit().putInt("aChart_ShowJodiAsSingle", 1).commit();
        menuButton(main, "CHART").performClick();
        ChartActivity activity = awaitStarted(main, ChartActivity.class);
        String date = selectedDate(activity);
        seed(date, 10, 201, 3, "12", 100);
        seed(date, 10, 202, 3, "15", 40);
        select(activity, R.id.spnMarket, "DAY OPEN");
        select(activity, R.id.spnAgent, "ALL");
        click(activity.getWindow().getDecorView(), R.id.btnShowChart);
        GridLayout chart = activity.findViewById(R.id.glChart);
        TextView tvVyapar = activity.findViewById(R.id.tvVyapar);
        await(() -> tvVyapar.getText().toString().equals("140"));
        cell(chart, "1").performClick();
        settle();
        assertEquals("AGENT ONE : 140.0\n", dialogMessage());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void buttonsThatNeedAMarketOrAgentSaySoWhenTheListsFailedToLoad() {
        // Stopping the server right after login leaves each screen's market and agent lists
        // unloaded.
        com.lorvono.Activity.MainActivity main = login("admin", "admin1");
        server.stop();
        Object[][] buttons = {{"CHART", ChartActivity.class, R.id.btnShowChart},
                {"SHOW BADA PANA", ShowBadaPanaActivity.class, R.id.btnRefresh},
                {"ENTER KHABAR", KhabarActivity.class, R.id.btnBlockBazar},
                {"HISAB", com.lorvono.Activity.HisabActivity.class, R.id.btnPreviewHisab},
                {"CUTTING", CuttingActivity.class, R.id.btnShowCuttingStatus},
                {"CUTTING", CuttingActivity.class, R.id.btnMarkCuttingSent}};
        for (Object[] button : buttons) {
            menuButton(main, (String) button[0]).performClick();
            Activity activity = awaitStarted(main, (Class<Activity>) button[1]);
            // Resetting per screen keeps a toast from an earlier screen from passing this screen's
            // check.
            ShadowToast.reset();
            click(activity.getWindow().getDecorView(), (int) button[2]);
            // The menu name is the failure message, so a failure tells which screen lacked the
            // toast.
            assertTrue((String) button[0], ShadowToast.showedToast("Unable to make input json"));
        }
    }

    /**
     * Five AGENT ONE games give vyapar 100+10+5+20+10 = 145; the 129 pana seeded for customer 203
     * is not counted.
     */
    @Test
    public void badaPanaListsEachKindWithBetAndCutting() {
        ShowBadaPanaActivity activity = open("admin", "admin1", "SHOW BADA PANA", ShowBadaPanaActivity.class);
        seed(Store.today(), 10, 201, 2, "128", 100);
        seed(Store.today(), 10, 201, 2, "100", 10);
        seed(Store.today(), 10, 201, 2, "555", 5);
        seed(Store.today(), 10, 201, 1, "5", 20);
        seed(Store.today(), 10, 201, 3, "47", 10);
        seed(Store.today(), 10, 203, 2, "129", 70);
        select(activity, R.id.spnMarket, "DAY OPEN");
        select(activity, R.id.spnAgent, "AGENT ONE");
        click(activity.getWindow().getDecorView(), R.id.btnRefresh);
        TextView tvVyapar = activity.findViewById(R.id.tvVyapar);
        await(() -> tvVyapar.getText().toString().startsWith("VYAPAR"));
        assertEquals("VYAPAR == 145", tvVyapar.getText().toString());
        String grid = texts(activity.findViewById(R.id.glPana));
        // Expected order is single 5, then panas 128, 100 and 555, then jodi 47, each followed by
        // its bet line and cutting line.
        assertEquals("5\n ₹ 20 \n ✂ -4\n128\n ₹ 100 \n ✂ -99\n100\n ₹ 10 \n ✂ -10\n555\n ₹ 5 \n ✂ -5\n47\n ₹ 10 \n ✂ -8\n", grid);
    }

    /**
     * Seeds one customer pana and three cutting games, two on DAY OPEN (10) and one on DAY CLOSE
     * (11); the asserts below address them as store entries 0 to 3 in seeding order.
     */
    @Test
    public void cuttingSendsTheMessageListsCuttingGamesAndMarksRanges() {
        CuttingActivity activity = open("admin", "admin1", "CUTTING", CuttingActivity.class);
        String date = selectedDate(activity);
        seed(date, 10, 201, 2, "128", 100);
        seed(date, 10, Store.CUTTING, 2, "128", 10);
        seed(date, 11, Store.CUTTING, 1, "4", 20);
        seed(date, 10, Store.CUTTING, 3, "47", 30);
        View root = activity.getWindow().getDecorView();
        select(activity, R.id.spnMarket, "DAY OPEN");
        click(root, R.id.btnSendCuttingMessage);
        await(() -> String.valueOf(dialogMessage()).contains("128 ₹ -89"));
        answerYes();
        assertEquals(Intent.ACTION_SEND, shadowOf(activity).getNextStartedActivity().getAction());

        click(root, R.id.btnShowCuttingStatus);
        ListView list = activity.findViewById(R.id.lvCuttingGameStatus);
        // Only the two DAY OPEN cutting games are listed.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // The adapter object is kept so that the next wait can tell when a new list has been set.
        Object shown = list.getAdapter();

        click(root, R.id.btnOption);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llMarkCuttingSent).getVisibility());
        // Opening the option panel reloads the list, which again has two rows.
        await(() -> list.getAdapter() != shown);
        assertEquals(2, list.getAdapter().getCount());
        // the range, in either order, takes in DAY CLOSE's row 3 too, which stays as it was
        ((Spinner) activity.findViewById(R.id.spnRowStart)).setSelection(1);
        ((Spinner) activity.findViewById(R.id.spnRowEnd)).setSelection(0);
        // The ranged marking runs only after the spinner selections have settled.
        settle();
        Object unmarked = list.getAdapter();
        click(root, R.id.btnMarkCuttingSent);
        await(() -> list.getAdapter() != unmarked);
        // Both DAY OPEN cutting games, store entries 1 and 3, are now sent, while entry 2 keeps 0.
        assertEquals("1 0 1", server.store.games.get(1).CuttingSent + " " + server.store.games.get(2).CuttingSent + " " + server.store.games.get(3).CuttingSent);
        assertTrue(texts(list.getAdapter().getView(1, null, list)).contains("JODI 47 ₹ 30  SENT"));
        // the refreshed list resets both spinners to its first row
        ((Spinner) activity.findViewById(R.id.spnRowStart)).setSelection(1);
        ((Spinner) activity.findViewById(R.id.spnRowEnd)).setSelection(1);
        settle();
        Object marked = list.getAdapter();
        // The range 1 to 1 covers only the jodi row, so unmarking clears entry 3 and leaves entry
        // 1 sent.
        click(root, R.id.btnMarkCuttingUnSent);
        await(() -> list.getAdapter() != marked);
        assertEquals("1 0", server.store.games.get(1).CuttingSent + " " + server.store.games.get(3).CuttingSent);
    }
}
