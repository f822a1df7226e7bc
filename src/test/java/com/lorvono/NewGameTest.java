/*
 * Exercises NEW GAME on NewGamePhoneActivity as admin. It covers picking a market and party,
 * entering games through the text boxes, numpad, strip buttons and hardware keys, and checks both
 * the history list the app shows and the games the server's store ends up holding. openNewGame
 * sets the activity and root fields that the other helpers read, so each test calls it first,
 * directly or through enterFor. Entries go out on OkHttp threads, so a test waits for the history
 * row before reading the store, while refusals are read at once from the latest dialog or toast.
 */
package com.lorvono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorvono.Activity.NewGamePhoneActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Store;

/** On a phone-sized screen, where the game history has room below the entry boxes and the numpad. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewGameTest extends AppTest {
    /**
     * Set by openNewGame. A second enterFor in the same test replaces it with the newly opened
     * screen.
     */
    private NewGamePhoneActivity activity;
    private View root;

    private void openNewGame() {
        activity = open("admin", "admin1", "NEW GAME", NewGamePhoneActivity.class);
        root = activity.getWindow().getDecorView();
        // the game type spinner shows its first type once the list is in
        await(() -> !texts(activity.findViewById(R.id.spnGameType)).isEmpty());
    }

    private ListView list(int id) {
        return activity.findViewById(id);
    }

    /** Opens NEW GAME and chooses the market and party: the game entry panel. */
    private void enterFor(String market, String mode, String party) {
        openNewGame();
        choose(activity, market, mode, party);
    }

    /**
     * Selects the type whose spinner view shows the exact label; if none matches, the selection
     * stays. The settle lets the selection listener run so the fields for that type appear.
     */
    private void gameType(String name) {
        Spinner spinner = activity.findViewById(R.id.spnGameType);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (texts(spinner.getAdapter().getView(i, null, spinner)).contains("\n" + name + "\n")) spinner.setSelection(i);
        }
        settle();
    }

    /**
     * Empty strings clear a box, so each call fully replaces the previous entry before pressing
     * OPEN/CLOSE or OTC.
     */
    private void game(String text1, String text2, String bet, int button) {
        type(root, R.id.etGameText1, text1);
        type(root, R.id.etGameText2, text2);
        type(root, R.id.etBet, bet);
        click(root, button);
    }

    private int visible(int id) {
        return activity.findViewById(id).getVisibility();
    }

    /**
     * The history is refilled from the server's reply, so the row is waited for rather than read
     * at once.
     */
    private void awaitHistory(String row) {
        await(() -> shownRow(list(R.id.lvGameHistory), row) != null);
    }

    /** The "Sending Game" dialog closes when the reply is shown. */
    private static void awaitSent() {
        // The latest dialog is taken to be the sending dialog opened by the last action.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The settle lets the main looper apply the reply to the list after the dialog closes.
        settle();
    }

    /**
     * Market leads to the party panel, and back steps out one panel at a time. CUTTING skips party
     * choice and shows the cutting history before any entry.
     */
    @Test
    public void marketThenAgentCustomerOrCuttingAndBackStepsOutOnePanel() {
        openNewGame();
        pick(list(R.id.lvMarket), "DAY OPEN");
        click(root, R.id.btnNextInMarket);
        assertEquals(View.VISIBLE, visible(R.id.clCustomer));
        pick(list(R.id.lvCustomer), "AGENT TWO");
        click(root, R.id.btnCustomer);
        pick(list(R.id.lvCustomer), "CUSTOMER B");
        // In CUSTOMER mode the list holds customers only, so no agent row is shown.
        assertNull(shownRow(list(R.id.lvCustomer), "AGENT ONE"));
        click(root, R.id.btnNextInCustomer);
        assertEquals(View.VISIBLE, visible(R.id.clGameEntry));
        assertEquals("CUSTOMER B", ((TextView) activity.findViewById(R.id.tvCustomer)).getText().toString());

        activity.onBackPressed();
        assertEquals(View.VISIBLE, visible(R.id.clCustomer));
        assertEquals(View.INVISIBLE, visible(R.id.clGameEntry));
        activity.onBackPressed();
        assertEquals(View.VISIBLE, visible(R.id.clMarket));

        // The seeded game dated today is index 0 in the store, so the game entered below becomes
        // index 1, the one checked for the CUTTING customer.
        seed(Store.today(), 10, Store.CUTTING, 1, "5", 10);
        pick(list(R.id.lvMarket), "DAY OPEN");
        click(root, R.id.btnNextInMarket);
        click(root, R.id.btnCutting);
        assertEquals(View.VISIBLE, visible(R.id.clGameEntry));
        assertEquals("CUTTING", ((TextView) activity.findViewById(R.id.tvCustomer)).getText().toString());
        // the cutting history is in before a game is entered
        awaitHistory("SINGLE 5 ₹ 10");
        // The type spinner is still on its first type, which the history labels PANA.
        game("123", "", "40", R.id.btnOPENCLOSE);
        awaitHistory("PANA 123 ₹ 40");
        assertEquals(Store.CUTTING, server.store.games.get(1).CustomerId);
    }

    /**
     * Numpad digits go to the game text until three are in, then focus moves to the bet box. Each
     * numpad key is sent as a key event, and C and ⌫ both delete. OPEN/CLOSE and OTC set IsOTC 0
     * and 1 at the server.
     */
    @Test
    public void numpadFillsTextAndBetAndOpenOrOtcReachTheServer() {
        enterFor("DAY OPEN", "AGENT", "AGENT ONE");
        for (int id : new int[]{R.id.btn1, R.id.btn2, R.id.btn3}) click(root, id);
        assertTrue(activity.findViewById(R.id.etBet).hasFocus());
        EditText etBet = activity.findViewById(R.id.etBet);
        List<Integer> keys = new ArrayList<>();
        // add returns true, so "&& false" makes the listener record each key and still decline it,
        // letting the EditText handle the key.
        etBet.setOnKeyListener((v, keyCode, event) -> keys.add(keyCode) && false);
        // The bet keys 5, 0, ., 5, 9, 8 build "50.598", and C removes the 8.
        for (int id : new int[]{R.id.btn5, R.id.btn0, R.id.btnDecimal, R.id.btn5, R.id.btn9, R.id.btn8, R.id.btnC}) click(root, id);
        ViewGroup numpad = activity.findViewById(R.id.glNumpad);
        // ⌫ is found by its label and removes the 9, leaving "50.5", or "505" where the dot is not
        // typed.
        for (int i = 0; i < numpad.getChildCount(); i++) {
            if (((Button) numpad.getChildAt(i)).getText().toString().equals("\u232B")) numpad.getChildAt(i).performClick();
        }
        settle();
        assertEquals(Arrays.asList(KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_NUMPAD_DOT, KeyEvent.KEYCODE_5,
                KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_DEL), keys);
        assertEquals("123", ((EditText) activity.findViewById(R.id.etGameText1)).getText().toString());
        // "." comes from the key map of the device, which Robolectric's lacks for NUMPAD_DOT
        String bet = etBet.getText().toString();
        assertEquals("505", bet.replace(".", ""));
        click(root, R.id.btnOPENCLOSE);
        String shown = bet.equals("50.5") ? "50.5" : "505";
        awaitHistory("PANA 123 ₹ " + shown);
        Store.Game stored = server.store.games.get(0);
        // Float.parseFloat("50.5") prints as "50.5", matching the stored double Bet, and "505"
        // prints as "505.0", as a double does.
        assertEquals("123 0 101 " + Float.parseFloat(bet), stored.GameText + " " + stored.IsOTC + " " + stored.CustomerId + " " + stored.Bet);

        gameType("SINGLE");
        game("47", "", "20", R.id.btnOTC);
        awaitHistory("SINGLE 47 ₹ 20");
        assertEquals(1, server.store.games.get(1).IsOTC);
        assertTrue(((CheckBox) shownRow(list(R.id.lvGameHistory), "SINGLE 47 ₹ 20").findViewById(R.id.cbOTC)).isChecked());

        // A fresh login and NEW GAME, this time for a customer on DAY CLOSE, where OTC is
        // disabled.
        enterFor("DAY CLOSE", "CUSTOMER", "CUSTOMER A");
        assertFalse(activity.findViewById(R.id.btnOTC).isEnabled());
    }

    /**
     * Refused entries show the rule by name and send nothing. TYPE 20 joins its two texts with
     * "-", and CHAKDI shows its parts in the history while storing spinner codes with the texts.
     */
    @Test
    public void refusedGamesShowTheRuleAndJoinedTypesShowDecoded() {
        enterFor("DAY OPEN", "AGENT", "AGENT ONE");
        game("321", "", "10", R.id.btnOPENCLOSE);
        assertEquals("INCORRECT ORDER", dialogMessage());
        gameType("SINGLE");
        game("causes", "", "10", R.id.btnOPENCLOSE);
        assertEquals("INVALID TEXT 1", dialogMessage());
        game("11", "", "10", R.id.btnOPENCLOSE);
        assertEquals("REPEAT NUMBER", dialogMessage());
        game("1", "", "", R.id.btnOPENCLOSE);
        assertEquals("Invalid Bet", ShadowToast.getTextOfLatestToast());
        // Clearing toasts makes the next check prove that the "." bet raised its own "Invalid
        // Bet".
        ShadowToast.reset();
        game("1", "", ".", R.id.btnOPENCLOSE);
        assertEquals("Invalid Bet", ShadowToast.getTextOfLatestToast());
        // The refused bet leaves no dialog showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        gameType("TYPE 20");
        assertEquals(View.VISIBLE, visible(R.id.etGameText2));
        game("123", "456", "10", R.id.btnOPENCLOSE);
        awaitHistory("TYPE 20 123-456 ₹ 10");

        gameType("CHAKDI");
        assertEquals(View.VISIBLE, visible(R.id.spnChaMaOpen));
        ((Spinner) activity.findViewById(R.id.spnChaMaOpen)).setSelection(0);
        ((Spinner) activity.findViewById(R.id.spnChaMaClose)).setSelection(1);
        game("5", "123", "10", R.id.btnOPENCLOSE);
        awaitHistory("CHAKDI SINGLE 5 PANA 123 ₹ 10");
        // Open position 0 and close position 1 are stored as 1 and 2 before their texts, giving
        // "1-5-2-123". The game is at index 1 because the TYPE 20 game is index 0.
        assertEquals("1-5-2-123", server.store.games.get(1).GameText);

        enterFor("DAY CLOSE", "AGENT", "AGENT ONE");
        gameType("JODI");
        game("47", "", "10", R.id.btnOPENCLOSE);
        assertEquals("JODI NOT ALLOWED IN CLOSE", dialogMessage());
        // Only the TYPE 20 and CHAKDI games reached the store, so every refusal in this test sent
        // nothing.
        assertEquals(2, server.store.games.size());
    }

    /**
     * Deleting a row strikes it through and sets IsNew to 0 at the server. Ticking a row's OTC box
     * sends the change with the acting user and keeps the box ticked after the reply.
     */
    @Test
    public void deleteAndOtcTickChangeTheRowAtTheServer() {
        enterFor("DAY OPEN", "AGENT", "AGENT ONE");
        game("128", "", "10", R.id.btnOPENCLOSE);
        awaitHistory("PANA 128 ₹ 10");
        game("129", "", "15", R.id.btnOPENCLOSE);
        awaitHistory("PANA 129 ₹ 15");

        ListView history = list(R.id.lvGameHistory);
        shownRow(history, "PANA 129 ₹ 15").findViewById(R.id.btnDelete).performClick();
        // a deleted game stays in the history, struck through
        await(() -> (((TextView) shownRow(history, "PANA 129 ₹ 15").findViewById(R.id.tvGameText)).getPaintFlags()
                & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(0, server.store.games.get(1).IsNew);
        ((CheckBox) shownRow(history, "PANA 128 ₹ 10").findViewById(R.id.cbOTC)).setChecked(true);
        awaitSent();
        assertEquals("1 admin", server.store.games.get(0).IsOTC + " " + server.store.games.get(0).ChangeUserName);
        assertTrue(((CheckBox) shownRow(history, "PANA 128 ₹ 10").findViewById(R.id.cbOTC)).isChecked());
    }

    /**
     * Bulk Update Bet needs a chosen market and party. Start and end pick games in entry order, an
     * end before the start or a zero bet is refused, and a valid range sets the new bet on those
     * games only.
     */
    @Test
    public void bulkUpdateBetSetsTheRangeAndRefusesBadInput() {
        openNewGame();
        menu(activity, R.id.menuNewGame, "Bulk Update Bet");
        assertEquals("Select Market & Customer", ShadowToast.getTextOfLatestToast());
        choose(activity, "DAY OPEN", "AGENT", "AGENT ONE");
        for (String pana : new String[]{"123", "124", "125"}) {
            game(pana, "", "10", R.id.btnOPENCLOSE);
            awaitHistory("PANA " + pana);
        }
        menu(activity, R.id.menuNewGame, "Bulk Update Bet");
        View dialog = dialogView(activity, "dfBulkUpdateBet");
        Spinner start = dialog.findViewById(R.id.spnStartGame);
        Spinner end = dialog.findViewById(R.id.spnEndGame);
        start.setSelection(1);
        end.setSelection(0);
        click(dialog, R.id.btnBulkUpdate);
        assertEquals("End should be after start game", ShadowToast.getTextOfLatestToast());
        end.setSelection(2);
        type(dialog, R.id.etBetNew, "0");
        click(dialog, R.id.btnBulkUpdate);
        assertEquals("Invalid new bet amount", ShadowToast.getTextOfLatestToast());
        type(dialog, R.id.etBetNew, "25");
        click(dialog, R.id.btnBulkUpdate);
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("dfBulkUpdateBet") == null);
        List<Store.Game> games = server.store.games;
        // Start position 1 and end position 2 cover the second and third games, so the first keeps
        // its bet of 10.
        assertEquals("10.0 25.0 25.0", games.get(0).Bet + " " + games.get(1).Bet + " " + games.get(2).Bet);
    }

    /**
     * Strip buttons 3 and 1 select type positions 2 and 0. The keys W, E, Q and numpad *, -, \
     * select positions 1, 2 and 0, and numpad + submits the entry as OTC.
     */
    @Test
    public void stripButtonsAndHardwareKeysSelectTheirGameTypes() {
        enterFor("DAY OPEN", "AGENT", "AGENT ONE");
        Spinner spinner = activity.findViewById(R.id.spnGameType);
        click(root, R.id.btnStrip3);
        assertEquals(2, spinner.getSelectedItemPosition());
        click(root, R.id.btnStrip1);
        assertEquals(0, spinner.getSelectedItemPosition());
        int[][] keys = {{KeyEvent.KEYCODE_W, 1}, {KeyEvent.KEYCODE_E, 2}, {KeyEvent.KEYCODE_Q, 0},
                {KeyEvent.KEYCODE_NUMPAD_MULTIPLY, 1}, {KeyEvent.KEYCODE_MINUS, 2}, {KeyEvent.KEYCODE_BACKSLASH, 0}};
        for (int[] key : keys) {
            // Only key-up events are sent, and each selection is checked straight after dispatch,
            // with no looper run in between.
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key[0]));
            assertEquals(key[1], spinner.getSelectedItemPosition());
        }
        type(root, R.id.etGameText1, "5");
        type(root, R.id.etBet, "10");
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_NUMPAD_ADD));
        awaitHistory("SINGLE 5 ₹ 10");
        assertEquals(1, server.store.games.get(0).IsOTC);
    }
}
