/*
 * Lets the user pick or delete a saved server in a dialog whose server list is kept as one JSON
 * string in shared preferences. _setspnServer reads that JSON into alServer and binds it to the
 * spinner through the laServer adapter, preselecting the entry flagged Default. The select button
 * rewrites every entry's Default flag from the spinner's current choice, pushes that entry's
 * address into GlobalStaticVariables.Domain and the host LoginActivity, then saves and reloads.
 * The remove button deletes a non-default entry, saves and reloads. The host activity must be a
 * LoginActivity, since the select handler casts to it.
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
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvono.Activity.LoginActivity;
import com.lorvono.R;
import com.lorvono.Utils.GlobalStaticVariables;
import com.lorvono.Utils.e_spString;
import com.lorvono.databinding.FragmentSelectServerBinding;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SelectServerFragment extends DialogFragment {

    /**
     * Host activity, captured in onCreateView; every preferences read and write goes through its
     * base context, so the list cannot be loaded before the view is created.
     */
    private Activity mActivity;

    private     FragmentSelectServerBinding binding;

    public static SelectServerFragment newInstance() {
        return new SelectServerFragment();
    }
    @Override
    public void onStart() {
        super.onStart();

        // Stretch the dialog to the full screen width in pixels while its height follows the
        // content; the dialog window exists by onStart, so the size can be set here.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = metrics.widthPixels;

        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentSelectServerBinding.inflate(inflater, container, false);

        mActivity = getActivity();

        return binding.getRoot();
    }

    /**
     * Fills one R.layout.idname row per Server: tvId gets the address, and tvName shows the name
     * above the address, tinted with lvSelectedItem when the entry is Default.
     */
    private class laServer extends ArrayAdapter<Server> {
        private final Context mContext;
        private final int mResource;
        private final int mTextSize;

        public laServer(Context context, int resource, ArrayList<Server> objects) {
            super(context, resource, objects);
            mContext = context;
            mResource = resource;
            // Fixed size, which setTextSize(float) applies in scaled pixels.
            mTextSize = 20;
        }

        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            LayoutInflater inflate = LayoutInflater.from(mContext);
            View view = inflate.inflate(mResource,parent,false);

            TextView tvId = (TextView)view.findViewById(R.id.tvId);
            TextView tvName = (TextView)view.findViewById(R.id.tvName);

            Server svr = getItem(position);

            tvId.setText(svr.Address);
            tvName.setText(svr.Name + "\n" + svr.Address);

            if(svr.Default){
                tvName.setBackgroundColor(getResources().getColor(R.color.lvSelectedItem));
            }

            tvName.setTextSize(mTextSize);

            return view;
        }

        @Override
        public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            LayoutInflater inflate = LayoutInflater.from(mContext);
            View view = inflate.inflate(mResource,parent,false);

            TextView tvId = (TextView)view.findViewById(R.id.tvId);
            TextView tvName = (TextView)view.findViewById(R.id.tvName);

            Server svr = getItem(position);

            tvId.setText(svr.Address);
            tvName.setText(svr.Name + "\n" + svr.Address);

            if(svr.Default){
                tvName.setBackgroundColor(getResources().getColor(R.color.lvSelectedItem));
            }

            tvName.setTextSize(mTextSize);

            return view;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Load the saved list first, because both button handlers work on alServer.
        _setspnServer();

        binding.btnSelectServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Server svr;
                ArrayList<Server> alServerNew = new ArrayList<>();

                // The bound is alServer's size, which equals the spinner's item count because the
                // adapter wraps that same list; the items are the very objects in alServer, so
                // their flags also change in place.
                for (int i=0;i<alServer.size();i++){
                    svr = new Server();
                    svr = (Server)binding.spnServer.getItemAtPosition(i);
                    // Exactly one entry, the spinner's current one, ends up Default; for example,
                    // with three servers and position 1 chosen, the flags become false, true,
                    // false.
                    if (i == binding.spnServer.getSelectedItemPosition()){
                        svr.Default = true;
                        // Setting Domain and then calling the activity's _SetBaseAddress makes the
                        // chosen address apply to later requests from the login screen.
                        GlobalStaticVariables.Domain = svr.Address;
                        ((LoginActivity) getActivity())._SetBaseAddress();
                    }
                    else{
                        svr.Default=false;
                    }
                    alServerNew.add(svr);
                }

                SharedPreferences spServerSettings = mActivity.getBaseContext().getSharedPreferences(e_spString.Server.toString(), Context.MODE_PRIVATE);
                SharedPreferences.Editor e = spServerSettings.edit();

                //---Save the Server Settings---
                Gson gson = new Gson();
                Type lst = new TypeToken<ArrayList<AddServerFragment.Server>>(){}.getType();
                String strName = gson.toJson(alServerNew,lst);
                e.putString("ServerListString",strName);
                // commit writes synchronously, so the reload just below reads the new string.
                e.commit();

                // Rebuild from preferences so the spinner shows the new highlight and selection.
                _setspnServer();
            }
        });

        binding.btnRemoveServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Server svr = (Server) binding.spnServer.getSelectedItem();
                // With no server saved there is nothing to remove.
                if (svr == null) return;
                // The Default entry is the active server and is kept; another server must be
                // selected first before this one can go.
                if (svr.Default){
                    Toast.makeText(getContext(), "Cannot remove the default server" , Toast.LENGTH_SHORT).show();
                }else{
                    // Remove by index from alServer, which backs the adapter, so the spinner
                    // position indexes the same list.
                    alServer.remove(binding.spnServer.getSelectedItemPosition());

                    SharedPreferences spServerSettings = mActivity.getBaseContext().getSharedPreferences(e_spString.Server.toString(), Context.MODE_PRIVATE);
                    SharedPreferences.Editor e = spServerSettings.edit();

                    //---Save the Server Settings---
                    Gson gson = new Gson();
                    Type lst = new TypeToken<ArrayList<AddServerFragment.Server>>(){}.getType();
                    String strName = gson.toJson(alServer,lst);
                    e.putString("ServerListString",strName);
                    e.commit();

                    // Rebuild the spinner from what was just saved.
                    _setspnServer();
                }
            }
        });


    }

    /**
     * In-memory copy of the saved list; it is replaced on every _setspnServer call and shared by
     * both button handlers.
     */
    private ArrayList<Server> alServer= new ArrayList<>();
    private  void _setspnServer() {

        SharedPreferences spServerSettings = mActivity.getBaseContext().getSharedPreferences(e_spString.Server.toString(), Context.MODE_PRIVATE);
        // All servers live in one JSON string under the key ServerListString, in the preferences
        // file named by e_spString.Server.
        String str = spServerSettings.getString("ServerListString","");

        Gson gson = new Gson();
        Type lst = new TypeToken<ArrayList<Server>>(){}.getType();
        alServer = gson.fromJson(str, lst);
        // Nothing saved yet parses to null: no servers.
        if (alServer == null){
            alServer = new ArrayList<>();
        }

        try{

            laServer adapter = new laServer(getContext(), R.layout.idname, alServer);
            binding.spnServer.setAdapter(adapter);

            // If several entries are flagged Default, the last one gets the selection; with none
            // flagged, the spinner keeps its first item.
            for (int i=0;i<alServer.size();i++){
                if (alServer.get(i).Default) binding.spnServer.setSelection(i);
            }

        }catch (Exception ex){
            // Any failure while binding the adapter is shown as a long toast instead of
            // propagating.
            Toast.makeText(mActivity.getBaseContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reads the same saved list as _setspnServer but returns it as a new list without touching
     * alServer or the spinner, giving an empty list when nothing parses.
     */
    private ArrayList<Server> _GetServerlist(){
        SharedPreferences spServerSettings = mActivity.getBaseContext().getSharedPreferences(e_spString.Server.toString(), Context.MODE_PRIVATE);
        String str = spServerSettings.getString("ServerListString","");

        Gson gson = new Gson();
        Type lst = new TypeToken<ArrayList<Server>>(){}.getType();
        ArrayList<Server> alServer = gson.fromJson(str, lst);

        if (alServer == null){
            alServer = new ArrayList<>();
        }

        return  alServer;
    }

    /**
     * One saved server; Gson uses the field names as JSON keys. Address is both the row id and the
     * value copied into GlobalStaticVariables.Domain, and Default marks the active entry.
     */
    public class Server{
        public String Address;
        public String Name;
        public Boolean Default;
    }
}
