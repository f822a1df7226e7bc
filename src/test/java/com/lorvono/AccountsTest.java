/*
 * Robolectric tests, built on the AppTest helpers, that drive four activities end to end. Each
 * test logs in, seeds rows and values into server.store, works the widgets, and waits with await
 * for the asynchronous replies to reach the screen. The tests check dialog text, clipboard
 * contents, list and table contents, and toasts against the seeded data.
 */
package com.lorvono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorvono.Activity.BillingActivity;
import com.lorvono.Activity.HisabActivity;
import com.lorvono.Activity.MainActivity;
import com.lorvono.Activity.PetiAdmin;
import com.lorvono.Activity.UserInteractionActivity;
import com.lorvono.Utils.CustomDate;

import org.junit.Test;
import org.robolectric.shadows.ShadowPausedMessageQueue;

public class AccountsTest extends AppTest {

    /**
     * Returns the Id of the CustomDate at that spinner position. Position 0 is the first listed
     * date and serves as the test's "today".
     */
    private static String date(Activity activity, int spinnerId, int position) {
        return ((CustomDate) ((Spinner) activity.findViewById(spinnerId)).getItemAtPosition(position)).Id;
    }

    @Test
    public void hisabOfAnAgentAndOfACustomerGoesToDialogAndClipboard() {
        HisabActivity activity = open("admin", "admin1", "HISAB", HisabActivity.class);
        String date = date(activity, R.id.spnDate, 0);
        seed(date, 11, 201, 1, "1", 10);
        seed(date, 11, 201, 2, "128", 5);
        seed(date, 10, 201, 3, "11", 3);
        seed(date, 11, 202, 1, "2", 20);
        // Taken from the selected date so the expected dialog text starts with the same header the
        // activity writes.
        String dateName = ((CustomDate) ((Spinner) activity.findViewById(R.id.spnDate)).getSelectedItem()).Name;
        select(activity, R.id.spnMarket, "DAY CLOSE");
        select(activity, R.id.spnAgent, "AGENT ONE");
        // before the khabar nothing has been won
        click(activity.getWindow().getDecorView(), R.id.btnPreviewHisab);
        // First preview: with no khabar stored, Single, Pana and Jodi are all 0.0 and only Vyapar
        // has a value.
        await(() -> (dateName + "\nDAY CLOSE\nAGENT ONE\nVyapar : 35.0\nSingle : 0.0\nPana : 0.0\nJodi : 0.0\n").equals(dialogMessage()));

        // Khabar keys are the date and a number joined by "|", the same form used below for
        // petiKhabar.
        server.store.khabar.put(date + "|10", "137");
        server.store.khabar.put(date + "|11", "128");
        click(activity.getWindow().getDecorView(), R.id.btnPreviewHisab);
        String agentHisab = dateName + "\nDAY CLOSE\nAGENT ONE\nVyapar : 35.0\nSingle : 90.0\nPana : 750.0\nJodi : 270.0\n";
        await(() -> agentHisab.equals(dialogMessage()));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The same text must reach the clipboard. The null check lets await keep polling until a
        // clip exists.
        await(() -> clipboard.getPrimaryClip() != null && agentHisab.equals(String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText())));

        // Switches the agent spinner to customers, which is what makes "CUSTOMER B" selectable.
        click(activity.getWindow().getDecorView(), R.id.btnCustomer);
        select(activity, R.id.spnAgent, "CUSTOMER B");
        click(activity.getWindow().getDecorView(), R.id.btnPreviewHisab);
        String customerHisab = dateName + "\nDAY CLOSE\nCUSTOMER B\nVyapar : 20.0\nSingle : 0.0\nPana : 0.0\nJodi : 0.0\n";
        await(() -> customerHisab.equals(dialogMessage()));

        // no Jodi in an open market
        select(activity, R.id.spnMarket, "DAY OPEN");
        click(activity.getWindow().getDecorView(), R.id.btnPreviewHisab);
        // The expected text for DAY OPEN has no Jodi line, unlike the DAY CLOSE texts above.
        await(() -> (dateName + "\nDAY OPEN\nCUSTOMER B\nVyapar : 0.0\nSingle : 0.0\nPana : 0.0\n").equals(dialogMessage()));
    }

    @Test
    public void billingCountsTheRowsPerDayWithTheTotalFirst() {
        MainActivity main = login("biller", "biller1");
        menuButton(main, "BILLING").performClick();
        BillingActivity activity = awaitStarted(main, BillingActivity.class);
        String today = date(activity, R.id.spnStartDate, 0);
        String yesterday = date(activity, R.id.spnStartDate, 1);
        seed(today, 10, 201, 1, "5", 10);
        seed(today, 11, 203, 1, "5", 10);
        seed(yesterday, 10, 101, 1, "5", 10);
        seed(yesterday, 10, 202, 1, "5", 10);
        seed(date(activity, R.id.spnStartDate, 3), 10, 202, 1, "5", 10);
        select(activity, R.id.spnMarket, "DAY OPEN");
        select(activity, R.id.spnAgentOrCustomer, "AGENT ONE");
        ((Spinner) activity.findViewById(R.id.spnEndDate)).setSelection(1);
        // Lets the selection listeners finish their work before the refresh is clicked.
        settle();
        click(activity.getWindow().getDecorView(), R.id.btnRefresh);
        ListView list = activity.findViewById(R.id.lvRowCount);
        await(() -> list.getChildCount() == 3);
        // Expects the total first, then yesterday, then today. Newlines are flattened so the whole
        // list compares as one line.
        assertEquals("TOTAL 3 " + yesterday + " 2 " + today + " 1 ", texts(list).replace("\n", " "));
    }

    @Test
    public void petiAdminShowsTheDaysKhabarAndStoresASubmittedOne() throws InterruptedException {
        PetiAdmin activity = open("admin", "admin1", "PETI ADMIN", PetiAdmin.class);
        View root = activity.getWindow().getDecorView();
        // the date loads twice (at start and on the spinner's first selection): a toast each
        awaitToast("NO RECORDS FOUND");
        type(root, R.id.etPetiNumber, "22");
        type(root, R.id.etKhabar, "128");
        click(root, R.id.btnSubmitKhabar);
        // The check runs right after the click with no await, so these validation toasts must be
        // shown synchronously, before any request.
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("Wrong peti number"));
        type(root, R.id.etPetiNumber, "7");
        type(root, R.id.etKhabar, "821");
        click(root, R.id.btnSubmitKhabar);
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("Wrong Khabar"));
        type(root, R.id.etKhabar, "128");
        type(root, R.id.etRemark, "first");
        click(root, R.id.btnSubmitKhabar);
        TextView tvK7 = activity.findViewById(R.id.tvK7);
        await(() -> tvK7.getText().toString().equals("128"));
        String date = date(activity, R.id.spnDate, 0);
        // The stored value is keyed by date and peti number. tvK8 stays empty because only peti 7
        // was submitted.
        assertEquals("128", server.store.petiKhabar.get(date + "|7"));
        assertEquals("", ((TextView) activity.findViewById(R.id.tvK8)).getText().toString());

        // this date reloads and the next one is picked before that reply is shown
        server.store.petiKhabar.put(date(activity, R.id.spnDate, 1) + "|8", "123");
        Spinner spnDate = activity.findViewById(R.id.spnDate);
        settle();
        // Calling the listener directly starts a reload of date 0. setSelection(1, false) then
        // moves to date 1 before that reply is handled.
        spnDate.getOnItemSelectedListener().onItemSelected(spnDate, null, 0, 0);
        spnDate.setSelection(1, false);
        ShadowPausedMessageQueue queue = (ShadowPausedMessageQueue) shadowOf(Looper.getMainLooper().getQueue());
        int queued = queue.internalGetSize();
        // Polls for up to 400 × 20 ms, about 8 seconds, until the main queue size changes, meaning
        // a reply was posted, then idles the looper to run it.
        for (int i = 0; i < 400 && queue.internalGetSize() == queued; i++) Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
        TextView tvK8 = activity.findViewById(R.id.tvK8);
        await(() -> tvK8.getText().toString().equals("123"));
        // tvK7 must be empty: the late reply for date 0 must not overwrite the view now showing
        // date 1.
        assertEquals("", tvK7.getText().toString());
    }

    @Test
    public void userActivityTablesTheDaysRowsAndTheirEntryUser() {
        UserInteractionActivity activity = open("admin", "admin1", "USER ACTIVITY", UserInteractionActivity.class);
        String date = date(activity, R.id.spnDate, 0);
        seed(date, 10, 201, 1, "5", 10);
        // EntryUserName is set on the row that seed returns, so this row lists "admin" while the
        // other lists "agentuser".
        seed(date, 11, 203, 2, "128", 10).EntryUserName = "admin";
        seed(date(activity, R.id.spnDate, 1), 10, 201, 1, "5", 10);
        click(activity.getWindow().getDecorView(), R.id.btnShowTable);
        ViewGroup table = activity.findViewById(R.id.tblGameData);
        await(() -> table.getChildCount() == 2);
        // Only the two rows of the selected date appear, each as a number followed by its entry
        // user; each table row has two cells.
        assertEquals("1\nagentuser\n2\nadmin\n", texts(table));
        assertTrue(((ViewGroup) table.getChildAt(0)).getChildCount() == 2);

        // a refused request shows the server's text and keeps the table
        synchronized (server.store) {
            server.store.tokens.clear();
        }
        click(activity.getWindow().getDecorView(), R.id.btnShowTable);
        await(() -> "Invalid token, login again".equals(dialogMessage()));
        assertEquals("1\nagentuser\n2\nadmin\n", texts(table));
    }
}
