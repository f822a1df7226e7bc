/*
 * Adds a server entry, made of a name and an address, to the list kept as JSON in the Server
 * preferences. The Add Server button reads the stored list through _GetServerlist, appends the new
 * entry and writes the whole list back with Gson under ServerListString.
 */
package com.lorvono.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvono.R;
import com.lorvono.Utils.e_spString;
import com.lorvono.databinding.ActivityServerSettingsBinding;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ServerSettingsActivity extends AppCompatActivity {
    /**
     * One stored entry. Gson writes and reads these three fields by name, so renaming one changes
     * the stored JSON.
     */
    public class Server {
        public String Name;
        public String Address;
        public Boolean Default;
    }

    private ActivityServerSettingsBinding binding;
    private String LoginToken = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityServerSettingsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        binding.btnAddServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _btnAddServer_Click();
            }
        });

        SharedPreferences spLogin = getSharedPreferences(e_spString.Login.toString(), MODE_PRIVATE);
        LoginToken = spLogin.getString(getString(R.string.sppm_LoginToken), "");
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    private ArrayList<Server> _GetServerlist() {
        SharedPreferences spServerSettings = getSharedPreferences(e_spString.Server.toString(), MODE_PRIVATE);
        String jsonString = spServerSettings.getString("ServerListString", "");

        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<Server>>(){}.getType();
        // Gson returns null for the empty default string, which the check below turns into an
        // empty list.
        ArrayList<Server> alServer = gson.fromJson(jsonString, type);

        // Nothing stored yet
        if(alServer == null) {
            alServer = new ArrayList<>();
        }

        return alServer;
    }

    private void _btnAddServer_Click() {
        Server server = new Server();

        server.Name = binding.etServerName.getText().toString();
        server.Address = binding.etServerAddress.getText().toString();

        // Either field left empty cancels silently. The text is not trimmed, so a single space
        // counts as filled.
        if(server.Name.equals("") || server.Address.equals("")) {
            return;
        }
        // Saved as the login menu's Add Server saves it: LoginActivity._setDomain and the Select
        // Server dialog read Default, and the app calls the address with http:// in front.
        server.Address = "http://" + server.Address;

        ArrayList<Server> alServer = _GetServerlist();
        // Only the first server added to an empty list becomes the default; later ones get false.
        // Example: an empty list gives true, and one stored entry gives false for the next.
        server.Default = alServer.isEmpty();
        alServer.add(server);

        SharedPreferences spServerSettings = getSharedPreferences(e_spString.Server.toString(), MODE_PRIVATE);
        SharedPreferences.Editor editor = spServerSettings.edit();

        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<Server>>(){}.getType();
        editor.putString("ServerListString", gson.toJson(alServer, type));

        // commit writes synchronously, so the list is stored before the toast appears.
        editor.commit();

        Toast.makeText(this,"Server added successfully.", Toast.LENGTH_SHORT).show();
    }
}
