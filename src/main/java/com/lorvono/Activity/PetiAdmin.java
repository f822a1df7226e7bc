/*
 * Lets an admin view and enter the khabar of each of 21 petis for a chosen game date. onPostCreate
 * fills the date spinner and loads the khabar for the selected date through _GetKhabar, which
 * first empties all 21 text fields and then fills them from the server's JSON list, one field per
 * PetiNumber. btnSubmitKhabarClick checks the peti number and khabar, sends them with the selected
 * date and a remark, then reloads that date's khabar so the new value shows. Network callbacks run
 * off the main thread and post every toast and field update through uiHandler, which onPostCreate
 * creates before any request is sent.
 */
package com.lorvono.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.lorvono.R;
import com.lorvono.Utils.CustomDate;
import com.lorvono.Utils.GlobalStaticVariables;
import com.lorvono.Utils.StaticMethods;
import com.lorvono.Utils.e_DeviceSettings;
import com.lorvono.Utils.e_spString;
import com.lorvono.databinding.ActivityPetiAdminBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class PetiAdmin extends AppCompatActivity {
    private ActivityPetiAdminBinding binding;
    /**
     * Read from the Login preferences in onCreate; it is an empty string when none is stored, and
     * it is sent with both requests.
     */
    private String LoginToken;
    private Context ActivityContext;
    private Handler uiHandler;

    /**
     * Both requests on this screen use this client; a connect or read over five seconds ends in
     * onFailure.
     */
    private final OkHttpClient OkHTTPObject =
            new OkHttpClient
                    .Builder()
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .readTimeout(5, TimeUnit.SECONDS)
                    .build();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPetiAdminBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        SharedPreferences spLogin = getSharedPreferences(e_spString.Login.toString(), MODE_PRIVATE);
        LoginToken = spLogin.getString(getString(R.string.sppm_LoginToken), "");
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        ActivityContext = this;
        uiHandler = new Handler(Looper.getMainLooper());
        // Each CustomDate's Id is what the requests send as GameDate, and its Name is the text
        // shown in the spinner.
        ArrayList<CustomDate> alDate = new CustomDate().getPastDateList(30, "dd-MM-yyyy");
        laDate laDate = new laDate(this, R.layout.idname, alDate);
        binding.spnDate.setAdapter(laDate);
        // Picking another date reloads that date's khabar. The stale-reply check in _GetKhabar
        // keeps an earlier date's reply out of the fields.
        binding.spnDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                _GetKhabar();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Loads the khabar for the date that is selected when the screen opens.
        _GetKhabar();
    }

    /**
     * Validates, builds and sends one khabar update. The checks run in order: the peti number must
     * parse as an integer, it must lie in 1 to 21 to match the fields tvK1 to tvK21, and the
     * khabar text must pass StaticMethods._IsStringAscending. Each failure shows a toast and sends
     * nothing.
     */
    public void btnSubmitKhabarClick(View view) {
        Request request;
        int PetiNumber;
        JSONObject jsonObject = new JSONObject();

        try {
            // An empty field or text such as "3a" throws here; "07" parses to 7 and is accepted.
            PetiNumber = Integer.parseInt(binding.etPetiNumber.getText().toString());
        } catch (NumberFormatException ex) {
            Toast.makeText(this, "Wrong peti number", Toast.LENGTH_SHORT).show();
            return;
        }
        // Example: 21 passes, while 22 or 0 is rejected.
        if(PetiNumber < 1 || PetiNumber > 21) {
            Toast.makeText(this, "Wrong peti number", Toast.LENGTH_SHORT).show();
            return;
        }

        if(!StaticMethods._IsStringAscending(binding.etKhabar.getText().toString().toCharArray())) {
            Toast.makeText(this, "Wrong Khabar", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            // If no date is selected the cast gives null and reading Id throws, which the catch
            // below reports as a failed input.
            jsonObject.put("GameDate", ((CustomDate)binding.spnDate.getSelectedItem()).Id);
            jsonObject.put("PetiNumber", PetiNumber);
            jsonObject.put("Khabar", binding.etKhabar.getText().toString());
            jsonObject.put("Remark", binding.etRemark.getText().toString());

            String inputjson = jsonObject.toString();

            request =
                    StaticMethods.
                    HTTPRequestBuilderWithTokenWithInput(GlobalStaticVariables.Domain +
                            "/srvPetiAdmin.svc/EnterUpdateKhabarByDatePetiNumber", LoginToken, inputjson);
        } catch (Exception ex) {
            Toast.makeText(this, "Failed to make inputjson", Toast.LENGTH_SHORT).show();
            return;
        }

        // Whatever the status code, the reply body is shown and the date's khabar is reloaded, so
        // the fields show what the server now holds.
        OkHTTPObject.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                uiHandler.post(()->
                        Toast.makeText(ActivityContext, "Failed to update khabar", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseString = response.body().string();

                uiHandler.post(()-> {
                    Toast.makeText(ActivityContext, responseString, Toast.LENGTH_SHORT).show();
                    _GetKhabar();
                });
            }
        });
    }

    /**
     * Clears the fields at once and then fetches the khabar list for the selected date. Clearing
     * first means a peti with no record in the reply stays empty rather than keeping a value from
     * another date.
     */
    private void _GetKhabar() {
        _ClearAllKhabarFields();

        Request request;
        JSONObject jsonObject = new JSONObject();
        // A reply fills the fields only while its date is still the selected one, so a slower
        // reply for an earlier date does not show under the date picked after it.
        Object RequestedDate = binding.spnDate.getSelectedItem();
        try {
            // An empty spinner makes this throw before any request is built, and the catch shows
            // Wrong Date.
            jsonObject.put("GameDate", ((CustomDate)binding.spnDate.getSelectedItem()).Id);
            String inputjson = jsonObject.toString();
            request =
                    StaticMethods.
                            HTTPRequestBuilderWithTokenWithInput(GlobalStaticVariables.Domain +
                                    "/srvPetiAdmin.svc/GetKhabarByDate", LoginToken, inputjson);
        } catch (Exception ex) {
            Toast.makeText(this, "Wrong Date", Toast.LENGTH_SHORT).show();
            return;
        }

        OkHTTPObject.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                uiHandler.post(()->
                        Toast.makeText(ActivityContext, "Failed to get khabar", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseString = response.body().string();

                // A non-200 reply shows its body and leaves the fields empty.
                if(response.code() != 200) {
                    uiHandler.post(()->{
                        Toast.makeText(ActivityContext, responseString, Toast.LENGTH_SHORT).show();
                    });

                    return;
                }

                try {
                    // Checked before parsing because this text is not JSON. The match ignores
                    // case, so "No Records Found" also counts.
                    if(responseString.equalsIgnoreCase("NO RECORDS FOUND")) {
                        uiHandler.post(()->
                                Toast.makeText(ActivityContext, responseString, Toast.LENGTH_SHORT).show());
                        return;
                    }

                    // Any other body that is not a JSON array throws here, and its message is
                    // shown.
                    JSONArray jsonArray = new JSONArray(responseString);

                    // Each record is posted separately and the posts run in order, so if two
                    // records share a PetiNumber, the later one in the array is the one left in
                    // the field. A record without PetiNumber or Khabar throws and stops the loop,
                    // but records already posted are still shown.
                    for (int i=0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        int Peti = jsonObject.getInt("PetiNumber");
                        String Khabar = jsonObject.getString("Khabar");
                        uiHandler.post(()->{
                            // Compared by identity, which works because the spinner returns the
                            // same CustomDate objects from alDate each time. Example: select date
                            // A, then B before A's reply arrives; A's posts find B selected and do
                            // nothing.
                            if (binding.spnDate.getSelectedItem() != RequestedDate) return;
                            // A PetiNumber outside 1 to 21 matches no case and is ignored.
                            switch(Peti) {
                                case 1: {
                                    binding.tvK1.setText(Khabar);
                                } break;
                                case 2: {
                                    binding.tvK2.setText(Khabar);
                                } break;
                                case 3: {
                                    binding.tvK3.setText(Khabar);
                                } break;
                                case 4: {
                                    binding.tvK4.setText(Khabar);
                                } break;
                                case 5: {
                                    binding.tvK5.setText(Khabar);
                                } break;
                                case 6: {
                                    binding.tvK6.setText(Khabar);
                                } break;
                                case 7: {
                                    binding.tvK7.setText(Khabar);
                                } break;
                                case 8: {
                                    binding.tvK8.setText(Khabar);
                                } break;
                                case 9: {
                                    binding.tvK9.setText(Khabar);
                                } break;
                                case 10: {
                                    binding.tvK10.setText(Khabar);
                                } break;
                                case 11: {
                                    binding.tvK11.setText(Khabar);
                                } break;
                                case 12: {
                                    binding.tvK12.setText(Khabar);
                                } break;
                                case 13: {
                                    binding.tvK13.setText(Khabar);
                                } break;
                                case 14: {
                                    binding.tvK14.setText(Khabar);
                                } break;
                                case 15: {
                                    binding.tvK15.setText(Khabar);
                                } break;
                                case 16: {
                                    binding.tvK16.setText(Khabar);
                                } break;
                                case 17: {
                                    binding.tvK17.setText(Khabar);
                                } break;
                                case 18: {
                                    binding.tvK18.setText(Khabar);
                                } break;
                                case 19: {
                                    binding.tvK19.setText(Khabar);
                                } break;
                                case 20: {
                                    binding.tvK20.setText(Khabar);
                                } break;
                                case 21: {
                                    binding.tvK21.setText(Khabar);
                                } break;
                            }
                        });
                    }
                } catch (Exception ex) {
                    uiHandler.post(()->{
                        Toast.makeText(ActivityContext, ex.getMessage(), Toast.LENGTH_SHORT).show();
                    });
                }
            }
        });
    }

    /**
     * Resets every field to empty; it runs on the main thread before each fetch.
     */
    private void _ClearAllKhabarFields() {
        binding.tvK1.setText("");
        binding.tvK2.setText("");
        binding.tvK3.setText("");
        binding.tvK4.setText("");
        binding.tvK5.setText("");
        binding.tvK6.setText("");
        binding.tvK7.setText("");
        binding.tvK8.setText("");
        binding.tvK9.setText("");
        binding.tvK10.setText("");
        binding.tvK11.setText("");
        binding.tvK12.setText("");
        binding.tvK13.setText("");
        binding.tvK14.setText("");
        binding.tvK15.setText("");
        binding.tvK16.setText("");
        binding.tvK17.setText("");
        binding.tvK18.setText("");
        binding.tvK19.setText("");
        binding.tvK20.setText("");
        binding.tvK21.setText("");
    }

    /**
     * Spinner adapter that shows each CustomDate's Id and Name in R.layout.idname. The text size
     * is read once in the constructor from the device setting stored under
     * aNewGame_lvMarketCustomer_TextSize, falling back to 15 when unset, so a changed setting
     * applies only to a newly created adapter.
     */
    private class laDate extends ArrayAdapter<CustomDate> {
        private final Context mContext;
        private final int mResource;
        private final int mTextSize;

        public laDate(Context context, int resource, ArrayList<CustomDate> objects) {
            super(context, resource, objects);
            mContext = context;
            mResource = resource;
            SharedPreferences spDeviceSettings = context.getSharedPreferences(e_spString.DeviceSettings.toString(), Context.MODE_PRIVATE);
            mTextSize = spDeviceSettings.getInt(e_DeviceSettings.aNewGame_lvMarketCustomer_TextSize.toString(), 15);
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View view = inflater.inflate(mResource, parent, false);

            TextView tvId = (TextView) view.findViewById(R.id.tvId);
            TextView tvName = (TextView) view.findViewById(R.id.tvName);

            CustomDate item = getItem(position);
            tvId.setText(String.valueOf(item.Id));
            tvName.setText(item.Name);
            tvName.setTextSize(mTextSize);

            return view;
        }
        @Override
        public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View view = inflater.inflate(mResource, parent, false);

            TextView tvId = (TextView) view.findViewById(R.id.tvId);
            TextView tvName = (TextView) view.findViewById(R.id.tvName);

            CustomDate item = getItem(position);
            tvId.setText(String.valueOf(item.Id));
            tvName.setText(item.Name);
            tvName.setTextSize(mTextSize);

            return view;
        }
    }
}
