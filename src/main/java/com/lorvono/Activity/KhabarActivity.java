/*
 * Loads a list of markets from a web service into a spinner, then sends a three-character entry
 * from etKhabarPana with an action code for the selected market. onCreate reads the saved login
 * token and wires the buttons and the text watcher. onPostCreate creates the adapter, context and
 * handler before it starts the market request, because the network callbacks use all three. OkHttp
 * callbacks run off the main thread and pass every toast and list change to uiHandler, and
 * alMarket is the list that the loader and the adapter share.
 */
package com.lorvono.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.lorvono.R;
import com.lorvono.Utils.GlobalStaticVariables;
import com.lorvono.Utils.StaticMethods;
import com.lorvono.Utils.e_spString;
import com.lorvono.databinding.ActivityKhabarBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KhabarActivity extends AppCompatActivity {

    private ActivityKhabarBinding binding;
    private Context ActivityContext;
    /**
     * Read once in onCreate from the Login preferences; it stays empty if nothing was saved and is
     * sent as-is with every insert or update request.
     */
    private String LoginToken = "";
    /**
     * Bound to the main looper and created in onPostCreate, before any request starts, so
     * callbacks can always post to it.
     */
    private Handler uiHandler;
    /**
     * Built when the activity object is constructed, so it uses GlobalStaticVariables.Domain as it
     * stood then; a later change to Domain does not reach this instance.
     */
    private final String BaseAddress = GlobalStaticVariables.Domain + "/srvKhabar.svc/";
    /**
     * Both timeouts are five seconds; a server slower than that ends in onFailure and a toast.
     */
    private final OkHttpClient OkHTTPObject = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS).readTimeout(5, TimeUnit.SECONDS).build();

    private laIdName laMarket;
    /**
     * Owned by the activity and handed to laMarket; it is changed only inside the main-thread post
     * in _GetMarket.
     */
    private final ArrayList<IdName> alMarket = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityKhabarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SharedPreferences spLogin = getSharedPreferences(e_spString.Login.toString(), Context.MODE_PRIVATE);
        // An empty string is used when no token has been stored.
        LoginToken = spLogin.getString(getString(R.string.sppm_LoginToken), "");

        // Actions: 1 = insert, 2 = update, 3 = block bazar
        binding.btnEnterKhabar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _BandInsertUpdateKhabar(1);
            }
        });

        binding.btnUpdateKhabar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _BandInsertUpdateKhabar(2);
            }
        });

        binding.btnBlockBazar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _BandInsertUpdateKhabar(3);
            }
        });

        binding.etKhabarPana.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // Recomputes the single on every edit: exactly three characters fill
                // etKhabarSingle with the character from StaticMethods.GetSingleFromPana, any
                // other length clears it; for example, typing "12" clears the field and a third
                // character fills it.
                String Pana = binding.etKhabarPana.getText().toString();
                if (Pana.length() == 3) {
                    char s = StaticMethods.GetSingleFromPana(Pana);
                    Pana = String.valueOf(s);
                    binding.etKhabarSingle.setText(Pana);
                } else binding.etKhabarSingle.setText("");
            }
        });

    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Created here, before _GetMarket runs, because the response handler calls
        // laMarket.notifyDataSetChanged.
        laMarket = new laIdName(this, R.layout.idname, alMarket);
        binding.spnMarket.setAdapter(laMarket);

        // Set before the request starts, since every callback toast uses it.
        ActivityContext = this;
        uiHandler = new Handler(Looper.getMainLooper());

        _GetMarket();
    }

    //region Private Methods
    private void _GetMarket() {
        // Plain GET with no headers or body to BaseAddress plus "GetMarket".
        Request request = StaticMethods.HTTPRequestBuilder_NoHeaderNoInputGet(BaseAddress + "GetMarket");
        OkHTTPObject.newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        uiHandler.post(() -> Toast.makeText(ActivityContext, e.getMessage(), Toast.LENGTH_SHORT).show());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read once on the OkHttp worker thread, so the same string
                        // serves as the error text or as the JSON to parse.
                        String responseString = response.body().string();
                        // Any status other than 200 shows the raw body and leaves the spinner
                        // unchanged.
                        if (response.code() != 200) {
                            uiHandler.post(() -> Toast.makeText(ActivityContext, responseString, Toast.LENGTH_SHORT).show());
                        } else {
                            ArrayList<IdName> alMarketReply = new ArrayList<>();
                            try {
                                // Expects a JSON array of objects, each with an integer Id and a
                                // string Name; a bad element stops the loop there and the entries
                                // before it are kept.
                                JSONArray jsonArray = new JSONArray(responseString);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    IdName obj = new IdName();
                                    obj.Id = jsonArray.getJSONObject(i).getInt("Id");
                                    obj.Name = jsonArray.getJSONObject(i).getString("Name");
                                    alMarketReply.add(obj);
                                }
                            } catch (Exception e) {
                                uiHandler.post(() -> Toast.makeText(ActivityContext, e.getMessage(), Toast.LENGTH_SHORT).show());
                            }
                            // Runs even after a parse error, so the spinner shows whatever entries
                            // were added. The list is replaced here, on the main thread, so that a
                            // repeated load replaces the markets instead of appending to them.
                            uiHandler.post(() -> {
                                alMarket.clear();
                                alMarket.addAll(alMarketReply);
                                laMarket.notifyDataSetChanged();
                            });
                        }
                    }
                });
    }

    private void _BandInsertUpdateKhabar(int action){
        String khabar = binding.etKhabarPana.getText().toString();
        // For actions 1 and 2 the text must be exactly three characters, all digits, and pass
        // StaticMethods._IsStringAscending; for example, "12" fails on length and "1a3" on the
        // digit pattern. Action 3 skips this check and sends whatever text is in the field.
        if(action != 3) if(khabar.length() != 3 || !StaticMethods._IsStringAscending(khabar.toCharArray()) || !khabar.matches("[0-9]+")){
            Toast.makeText(this, "Invalid Khabar Text", Toast.LENGTH_SHORT).show();
            return;
        }
        // Until the market list has loaded, the spinner has no selection.
        if (binding.spnMarket.getSelectedItem() == null) {
            Toast.makeText(this, "Unable to make input json", Toast.LENGTH_SHORT).show();
            return;
        }
        String inputJSON = "";
        try {
            JSONObject jsonObject = new JSONObject();
            // The cast holds because laMarket only holds IdName items; MarketId is the same Id
            // shown in the row's tvId.
            jsonObject.put("MarketId", ((IdName) binding.spnMarket.getSelectedItem()).Id);
            jsonObject.put("Khabar", khabar);
            jsonObject.put("GameDate", "");
            jsonObject.put("action", action);
            inputJSON = jsonObject.toString();
        } catch (JSONException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        // Built on the main thread with the login token and the JSON body; the call itself runs
        // asynchronously.
        Request request = StaticMethods.HTTPRequestBuilderWithTokenWithInput(BaseAddress + "InsertUpdateKhabar", LoginToken, inputJSON);
        OkHTTPObject.newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        uiHandler.post(() -> Toast.makeText(ActivityContext, "Error : " + e.getMessage(), Toast.LENGTH_SHORT).show());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // On status 200 the server's body is shown as the result; on any other
                        // status, or on a network failure, the text is shown with an "Error : "
                        // prefix.
                        String responseString = response.body().string();
                        if (response.code() != 200) {
                            uiHandler.post(() -> Toast.makeText(ActivityContext, "Error : " + responseString, Toast.LENGTH_SHORT).show());
                        } else {
                            uiHandler.post(() -> Toast.makeText(ActivityContext, responseString, Toast.LENGTH_SHORT).show());
                        }
                    }
                });
    }
    //endregion
    //region Inner Classes
    public class IdName {
        int Id;
        String Name;
    }

    /**
     * A non-static inner class, so it can call the activity's getSharedPreferences; the closed
     * spinner view and the dropdown rows use the same layout resource.
     */
    private class laIdName extends ArrayAdapter<IdName> {
        private final Context mContext;
        private final int mResource;
        private final int mTextSize;

        public laIdName(@NonNull Context context, int resource, ArrayList<IdName> objects) {
            super(context, resource, objects);
            mContext = context;
            mResource = resource;
            SharedPreferences sharedPreferences = getSharedPreferences(e_spString.DeviceSettings.toString(), MODE_PRIVATE);
            // Read once when the adapter is built, from the DeviceSettings preferences, with 20 as
            // the default when the key is absent.
            mTextSize = sharedPreferences.getInt("lvMarketCustomer_TextSize", 20);
        }

        @NonNull
        @Override
        public View getView(int index, View convertView, @NonNull ViewGroup parent) {
            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            // A row is inflated from mResource on each call, with attachToRoot false so the
            // spinner adds it itself.
            @SuppressLint({"ViewHolder", "InflateParams"}) View v = layoutInflater.inflate(mResource, parent, false);

            TextView tvId, tvName;
            tvId = v.findViewById(R.id.tvId);
            tvName = v.findViewById(R.id.tvName);

            IdName iObject = getItem(index);

            tvId.setText(String.valueOf(iObject.Id));
            tvName.setText(iObject.Name);
            // The int goes to TextView.setTextSize(float), which treats it as scaled pixels.
            tvName.setTextSize(mTextSize);

            return v;
        }

        @Override
        public View getDropDownView(int index, View convertView, @NonNull ViewGroup parent) {
            // Builds the same view as getView, so the open list and the closed spinner look alike.
            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            @SuppressLint({"ViewHolder", "InflateParams"}) View v = layoutInflater.inflate(mResource, parent, false);

            TextView tvId, tvName;
            tvId = v.findViewById(R.id.tvId);
            tvName = v.findViewById(R.id.tvName);

            IdName iObject = getItem(index);

            tvId.setText(String.valueOf(iObject.Id));
            tvName.setText(iObject.Name);
            tvName.setTextSize(mTextSize);

            return v;
        }
    }
    //endregion
}
