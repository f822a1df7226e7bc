/*
 * Exercises the USER ACCOUNTS screen against server.store: approving and rejecting registered
 * users, deactivating agents and users, and updating a profile. Each test then checks both the
 * store and what login does next. accounts() opens the screen on an action picked by spinner
 * index; the tests use 0 to approve, 1 for agents, 3 for users and 5 for profiles. pending()
 * builds an unapproved user to put straight into the store.
 */
package com.lorvono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorvono.Activity.LoginActivity;
import com.lorvono.Activity.MainActivity;
import com.lorvono.Activity.UserAccountsActivity;

import org.junit.Test;

import stubserver.Store;

public class UserAccountsTest extends AppTest {

    private UserAccountsActivity accounts(int action) {
        UserAccountsActivity activity = open("admin", "admin1", "USER ACCOUNTS", UserAccountsActivity.class);
        ((Spinner) activity.findViewById(R.id.spnUserAction)).setSelection(action);
        // Settling lets the chosen action's form load before the caller looks up its views.
        settle();
        return activity;
    }

    private static Store.User pending(String name, String mobile) {
        Store.User user = new Store.User();
        user.UserName = name;
        user.MobileNumber = mobile;
        user.Pwd = "pw";
        // Approved is false, so the user appears in the unapproved list beside the one registered
        // through the form.
        user.Approved = false;
        return user;
    }

    /**
     * Registers ravi through the login form and adds mohan directly. The test then approves ravi
     * as an agent user and rejects mohan, and checks that only ravi can log in.
     */
    @Test
    public void approvedUserLogsInWithItsTypeAndARejectedOneStaysOut() {
        LoginActivity login = startApp();
        addServer(login, "Stand-in");
        menu(login, R.id.menuLogin, "Register New User");
        View root = login.getWindow().getDecorView();
        // Mobile, user name and password are each typed twice, once into each field of the pair.
        for (int[] field : new int[][]{{R.id.etMobile1}, {R.id.etMobile2}}) type(root, field[0], "9876500000");
        type(root, R.id.etUsername1, "ravi");
        type(root, R.id.etUsername2, "ravi");
        type(root, R.id.etPassword1, "pw");
        type(root, R.id.etPassword2, "pw");
        click(root, R.id.btnRegisterUser);
        awaitToast("OK");
        Store.User other = pending("mohan", "9876511111");
        other.UserId = 99;
        server.store.users.add(other);

        UserAccountsActivity activity = accounts(0);
        // Unapproved users are listed by name and mobile, separated by a newline.
        select(activity, R.id.spnUnapprovedUser, "ravi \n 9876500000");
        select(activity, R.id.spnUserType, "AGENT USER");
        select(activity, R.id.spnAgent, "AGENT TWO");
        click(activity.getWindow().getDecorView(), R.id.btnApproveUser);
        awaitToast("User approved");
        Store.User ravi = server.store.findUser("ravi");
        assertTrue(ravi.Approved);
        // AGENT USER is stored as UserType 2, and AGENT TWO as agent id 102.
        assertEquals("2 102", ravi.UserType + " " + ravi.AgentId);

        select(activity, R.id.spnUnapprovedUser, "mohan \n 9876511111");
        click(activity.getWindow().getDecorView(), R.id.btnRejectUser);
        awaitToast("User rejected");
        // Rejection removes the user from the store.
        assertNull(server.store.findUser("mohan"));

        MainActivity main = login("ravi", "pw");
        menuButton(main, "NEW GAME");
        // An agent user's main menu shows four entries.
        assertEquals(4, ((android.widget.GridView) main.findViewById(R.id.gvMainMenu)).getAdapter().getCount());
        LoginActivity again = startApp();
        submitLogin(again, "mohan", "pw");
        // mohan no longer exists, so the login reply is the wrong-name-or-password toast.
        awaitToast("Wrong user name or password");
    }

    /**
     * Deactivates AGENT TWO and then agentuser, checking the status label, the store and login,
     * and finally reactivates the user.
     */
    @Test
    public void deactivatingTakesAPartyOutOfListsAndAUserOutOfLogin() {
        UserAccountsActivity activity = accounts(1);
        select(activity, R.id.spnIdName, "AGENT TWO");
        TextView tvStatus = activity.findViewById(R.id.tvStatus);
        assertEquals("AGENT : ACTIVE", tvStatus.getText().toString());
        click(activity.getWindow().getDecorView(), R.id.btnDeactivate);
        await(() -> tvStatus.getText().toString().equals("AGENT : INACTIVE"));
        Store.User admin = server.store.findUser("admin");
        // The admin's agent list drops to one, and party 102, AGENT TWO, is inactive in the store.
        assertEquals(1, server.store.parties(admin, "AGENT").size());
        assertFalse(server.store.party(102).Active);

        ((Spinner) activity.findViewById(R.id.spnUserAction)).setSelection(3);
        settle();
        // With action 3 the list holds users; deactivating agentuser makes its next login reply
        // User is deactivated.
        select(activity, R.id.spnIdName, "agentuser");
        click(activity.getWindow().getDecorView(), R.id.btnDeactivate);
        await(() -> ((TextView) activity.findViewById(R.id.tvStatus)).getText().toString().equals("USER : INACTIVE"));
        LoginActivity login = startApp();
        submitLogin(login, "agentuser", "agent1");
        awaitToast("User is deactivated");
        // another action is picked before the reply comes
        activity.findViewById(R.id.btnActivate).performClick();
        // Firing the listener and flushing transactions by hand swaps the form at once. The
        // activate reply still toasts, and agentuser can then log in.
        Spinner action = activity.findViewById(R.id.spnUserAction);
        action.setSelection(1);
        action.getOnItemSelectedListener().onItemSelected(action, null, 1, 1);
        activity.getSupportFragmentManager().executePendingTransactions();
        awaitToast("Activated");
        submitLogin(login, "agentuser", "agent1");
        awaitStarted(login, MainActivity.class);
    }

    /**
     * Renames a user and changes its mobile, then checks that a refused update keeps the typed
     * text and that a refused reload reports the server's message.
     */
    @Test
    public void updatedProfileIsStoredAndListed() {
        UserAccountsActivity activity = accounts(5);
        select(activity, R.id.spnUsers, "biller \n 9000000002");
        View root = activity.getWindow().getDecorView();
        type(root, R.id.etUserName, "billing desk");
        type(root, R.id.etMobileNumber, "9111111111");
        click(root, R.id.btnUpdate);
        // Selecting by the new label proves that the list was reloaded with the changed name and
        // mobile.
        select(activity, R.id.spnUsers, "billing desk \n 9111111111");
        assertEquals("9111111111", server.store.findUser("billing desk").MobileNumber);

        // a refused update keeps the form, and a refused list says so
        synchronized (server.store) {
            // The tokens are cleared while holding the store's lock, so the change cannot
            // interleave with other code that locks the store.
            server.store.tokens.clear();
        }
        type(root, R.id.etUserName, "front desk");
        click(root, R.id.btnUpdate);
        awaitToast("Invalid token, login again");
        // The typed name stays in the field after the refusal.
        assertEquals("front desk", ((TextView) root.findViewById(R.id.etUserName)).getText().toString());
        Spinner action = activity.findViewById(R.id.spnUserAction);
        // Selecting action 5 again reloads the user list, which now fails with the server's token
        // message appended.
        action.getOnItemSelectedListener().onItemSelected(action, null, 5, 5);
        activity.getSupportFragmentManager().executePendingTransactions();
        awaitToast("Unable to read server reply Invalid token, login again");
    }
}
