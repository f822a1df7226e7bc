/*
 * Dialog that lets the user add a server by name and address, keeping all servers as one JSON
 * string in the Server shared preferences. The button handler loads the saved list through
 * _GetServerlist, appends the new entry and writes the whole list back. The first server ever
 * added becomes the default, sets GlobalStaticVariables.Domain and asks the hosting LoginActivity
 * to refresh its base address, so in that case the dialog must be attached to a LoginActivity.
 */
package com.lorvono.Fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvono.Activity.LoginActivity;
import com.lorvono.Utils.GlobalStaticVariables;
import com.lorvono.Utils.e_spString;
import com.lorvono.databinding.FragmentAddServerBinding;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class AddServerFragment extends DialogFragment {

    private FragmentAddServerBinding binding;
    /**
     * Set in onCreateView and used later for preferences and the toast; it is null until the view
     * has been created.
     */
    private Activity mActivity;

    public AddServerFragment() {
        // Empty constructor is required for DialogFragment
        // Make sure not to add arguments to the constructor
        // Use `newInstance` instead as shown below
    }

    public static AddServerFragment newInstance() {
        AddServerFragment frag = new AddServerFragment();
        return frag;
    }

    /**
     * Gson stores these fields under their own names in the saved JSON; Default is set true only
     * for the first server added through this dialog.
     */
    public class Server {
        public String Name;
        public String Address;
        public Boolean Default;
    }

    /**
     * Runs when the dialog window already exists, so the window can be stretched to the full
     * screen width while its height still wraps the content.
     */
    public void onStart() {
        super.onStart();

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentAddServerBinding.inflate(inflater, container, false);
        mActivity = getActivity();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.btnAddServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _btnAddServer_Click();
            }
        });
    }

    private void _btnAddServer_Click() {
        AddServerFragment.Server server = new AddServerFragment.Server();

        server.Name = binding.etServerName.getText().toString();
        server.Address = binding.etServerAddress.getText().toString();

        // If either field is blank the click does nothing, with no message and no save.
        if (server.Name.equals("") || server.Address.equals(""))
            return;

        server.Address = "http://" + server.Address;

        ArrayList<AddServerFragment.Server> alServer = _GetServerlist();

        // An empty saved list means this is the first server, so it becomes the default and the
        // active domain right away.
        if (alServer.size() == 0) {
            server.Default = true;
            GlobalStaticVariables.Domain = server.Address;
            ((LoginActivity) getActivity())._SetBaseAddress();
        } else {
            server.Default = false;
        }

        // No duplicate check is made: adding the same name or address again appends another entry.
        alServer.add(server);

        SharedPreferences spServerSettings =
                mActivity.getBaseContext().getSharedPreferences(
                        e_spString.Server.toString(),
                        Context.MODE_PRIVATE
                );

        SharedPreferences.Editor ServerSettingsEditor = spServerSettings.edit();

        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<AddServerFragment.Server>>() {
        }.getType();
        // The whole list, old entries plus the new one, is rewritten under the single
        // "ServerListString" key.
        ServerSettingsEditor.putString("ServerListString", gson.toJson(alServer, type));

        // commit() writes synchronously before the toast, so the entry is saved by the time the
        // user sees the confirmation.
        ServerSettingsEditor.commit();

        Toast.makeText(mActivity.getBaseContext(), "Server added successfully.", Toast.LENGTH_SHORT).show();
    }

    private ArrayList<AddServerFragment.Server> _GetServerlist() {
        SharedPreferences spServerSettings =
                mActivity.getBaseContext().getSharedPreferences(
                        e_spString.Server.toString(),
                        Context.MODE_PRIVATE
                );

        String ServerListString = spServerSettings.getString("ServerListString", "");

        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<AddServerFragment.Server>>() {
        }.getType();

        // When nothing has been saved yet, Gson returns null here, and that is replaced by an
        // empty list so callers never get null.
        ArrayList<AddServerFragment.Server> alServer = gson.fromJson(ServerListString, type);

        if (alServer == null)
            alServer = new ArrayList<AddServerFragment.Server>();

        return alServer;
    }
}
