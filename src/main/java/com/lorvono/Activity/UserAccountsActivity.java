/*
 * Hosts a user-administration screen where a spinner of action names decides which fragment fills
 * the fragment container. onCreate inflates the layout and reads the saved login token.
 * onPostCreate fills the spinner and turns each selection into a fragment transaction. The three
 * (de)activate actions share one fragment class and differ only in the "TYPE" argument it is
 * given.
 */
package com.lorvono.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lorvono.Fragments.ApproveUser;
import com.lorvono.Fragments.DeactivateAgentCustomerUser;
import com.lorvono.Fragments.fragUA_UpdateUserProfile;
import com.lorvono.R;
import com.lorvono.Utils.GlobalStaticVariables;
import com.lorvono.Utils.e_spString;
import com.lorvono.databinding.ActivityUserAccountsBinding;

import java.util.ArrayList;

public class UserAccountsActivity extends AppCompatActivity {

    /**
     * Filled in onCreate from the Login shared preferences, falling back to an empty string when
     * no token was saved; public so code holding this activity can read it.
     */
    public String LoginToken = "";
    /**
     * Evaluated once when the activity object is constructed, so a later change to
     * GlobalStaticVariables.Domain does not reach an activity that already exists.
     */
    public String BaseAddress = GlobalStaticVariables.Domain + "/srvUserAccounts.svc/";

    private ActivityUserAccountsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityUserAccountsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        SharedPreferences spLogin = getSharedPreferences(e_spString.Login.toString(), Context.MODE_PRIVATE);

        LoginToken = spLogin.getString(getString(R.string.sppm_LoginToken), "");
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The switch below keys on spinner position, not on label text, so inserting or reordering
        // entries here changes which fragment each label opens.
        ArrayList<String> alUserAction = new ArrayList<>();
        alUserAction.add("APPROVE USER");
        alUserAction.add("(DE)ACTIVATE AGENT");
        alUserAction.add("(DE)ACTIVATE CUSTOMER");
        alUserAction.add("(DE)ACTIVATE USER");
        alUserAction.add("RESET USER");
        alUserAction.add("UPDATE USER PROFILE");

        ArrayAdapter adapter = new ArrayAdapter<>(this,
                de.codecrafters.tableview.R.layout.support_simple_spinner_dropdown_item, alUserAction);
        // Setting an adapter on a non-empty spinner selects position 0, and Android reports that
        // selection once the spinner is laid out, so the approval fragment appears without any
        // user action.
        binding.spnUserAction.setAdapter(adapter);

        binding.spnUserAction.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Each selection starts its own transaction and replaces whatever is in the
                // container, so only one action's fragment lives there at a time.
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                Fragment f;
                Bundle args;

                args = new Bundle();

                switch (binding.spnUserAction.getSelectedItemPosition()) {
                    case 0:
                        ft.replace(R.id.fragmentContainer, new ApproveUser());
                        break;
                    case 1:
                        // Positions 1 to 3 build the same fragment class with a different TYPE
                        // value, e.g. picking "(DE)ACTIVATE CUSTOMER" at position 2 passes TYPE =
                        // "CUSTOMER".
                        f = new DeactivateAgentCustomerUser();
                        args.putString("TYPE", "AGENT");
                        f.setArguments(args);
                        ft.replace(R.id.fragmentContainer, f);
                        break;
                    case 2:
                        f = new DeactivateAgentCustomerUser();
                        args.putString("TYPE", "CUSTOMER");
                        f.setArguments(args);
                        ft.replace(R.id.fragmentContainer, f);
                        break;
                    case 3:
                        f = new DeactivateAgentCustomerUser();
                        args.putString("TYPE", "USER");
                        f.setArguments(args);
                        ft.replace(R.id.fragmentContainer, f);
                        break;
                    case 5:
                        ft.replace(R.id.fragmentContainer, new fragUA_UpdateUserProfile());
                        break;
                }
                // commit() is asynchronous, so the replacement takes effect on a later pass of the
                // main thread, not before this method returns.
                ft.commit();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
}
