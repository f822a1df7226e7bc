/*
 * Shows and edits a set of integer layout and chart settings kept in one private SharedPreferences
 * file. onCreate builds the view and wires the submit button, and onPostCreate opens the
 * preferences and copies each stored value into its text field. btnSubmitClick reads every field
 * back, parses it as an int and writes the whole set in one commit. The preferences field is
 * shared by the load and save steps, so saving depends on onPostCreate having run first.
 */
package com.lorvono.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvono.Utils.e_DeviceSettings;
import com.lorvono.Utils.e_spString;
import com.lorvono.databinding.ActivityDeviceSettingsBinding;

public class DeviceSettingsActivity extends AppCompatActivity {

    /**
     * View binding for the layout, set in onCreate. It gives typed access to every input field and
     * the submit button used in the load and save steps.
     */
    private ActivityDeviceSettingsBinding binding;
    /**
     * Opened in onPostCreate, not onCreate. btnSubmitClick uses it too, so a call before
     * onPostCreate hits a null here; that NullPointerException would land in its catch block and
     * show as a toast.
     */
    private SharedPreferences spDeviceSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeviceSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The listener only forwards to btnSubmitClick, so the save logic can also be called
        // directly as a public method.
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnSubmitClick();
            }
        });
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);


        // The file name comes from the enum constant's toString, so any other screen that reads
        // these settings must open it by the same constant to see the same values.
        spDeviceSettings = getSharedPreferences(e_spString.DeviceSettings.toString(), MODE_PRIVATE);


        // Each field shows the stored int, or -1 when the key has never been written. For example,
        // on a first run with no saved keys every field shows "-1". Submitting that unchanged then
        // stores -1 explicitly for every key. This fill runs after state restore in the activity
        // lifecycle, so after a recreation such as a rotation, unsaved edits are replaced by the
        // stored values.
        binding.etaNewGameLvMarketCustomerTextSize.setText(String.valueOf(spDeviceSettings.getInt(e_DeviceSettings.aNewGame_lvMarketCustomer_TextSize.toString(), -1)));
        binding.etaNewGameSpnGameTypeTextSize.setText(String.valueOf(spDeviceSettings.getInt(e_DeviceSettings.aNewGame_spnGameType_TextSize.toString(), -1)));
        binding.etaNewGameGameHistoryTextSize.setText(String.valueOf(spDeviceSettings.getInt(e_DeviceSettings.aNewGame_GameHistory_TextSize.toString(), -1)));
        binding.etaNewGameNumpadButtonTextSize.setText(String.valueOf(spDeviceSettings.getInt(e_DeviceSettings.aNewGame_NumpadButton_TextSize.toString(), -1)));
        binding.etaNewGameNumpadButtonHeight.setText(String.valueOf(spDeviceSettings.getInt(e_DeviceSettings.aNewGame_NumpadButton_Height.toString(), -1)));
        binding.etaNewGameNumpadETTextSize.setText(String.valueOf(spDeviceSettings.getInt(e_DeviceSettings.aNewGame_NumpadET_TextSize.toString(), -1)));
        binding.etaNewGameTopBannerTextSize.setText(String.valueOf(spDeviceSettings.getInt(e_DeviceSettings.aNewGame_TopBanner_TextSize.toString(), -1)));
        binding.etaNewGameGameHistoryCount.setText(String.valueOf(spDeviceSettings.getInt(e_DeviceSettings.aNewGame_GameHistory_Count.toString(), -1)));

        // Chart settings follow the same pattern of key name from the enum, default -1 and text
        // shown as a decimal string.
        binding.etaChartPanaTextWidth.setText(String.valueOf(spDeviceSettings.getInt(e_DeviceSettings.aChart_PanaText_Width.toString(), -1)));
        binding.etaChartPanaAmountWidth.setText(String.valueOf(spDeviceSettings.getInt(e_DeviceSettings.aChart_PanaAmount_Width.toString(), -1)));
        binding.etaChartColourScheme.setText(String.valueOf(spDeviceSettings.getInt(e_DeviceSettings.aChart_ColourScheme.toString(), -1)));
        binding.etaChartLineSingle.setText(String.valueOf(spDeviceSettings.getInt(e_DeviceSettings.aChart_LineSingle.toString(), -1)));
        binding.etaChartLineSP1.setText(String.valueOf(spDeviceSettings.getInt(e_DeviceSettings.aChart_LineSP1.toString(), -1)));
        binding.etaChartLineSP2.setText(String.valueOf(spDeviceSettings.getInt(e_DeviceSettings.aChart_LineSP2.toString(), -1)));
        binding.etaChartLineSP3.setText(String.valueOf(spDeviceSettings.getInt(e_DeviceSettings.aChart_LineSP3.toString(), -1)));
        binding.etaChartLineDP1.setText(String.valueOf(spDeviceSettings.getInt(e_DeviceSettings.aChart_LineDP1.toString(), -1)));
        binding.etaChartLineDP2.setText(String.valueOf(spDeviceSettings.getInt(e_DeviceSettings.aChart_LineDP2.toString(), -1)));
        binding.etaChartLineDP3.setText(String.valueOf(spDeviceSettings.getInt(e_DeviceSettings.aChart_LineDP3.toString(), -1)));
        binding.etaChartLineSangam.setText(String.valueOf(spDeviceSettings.getInt(e_DeviceSettings.aChart_LineSangam.toString(), -1)));
        binding.etaChartLineJodi1.setText(String.valueOf(spDeviceSettings.getInt(e_DeviceSettings.aChart_LineJodi1.toString(), -1)));
        binding.etaChartLineJodi2.setText(String.valueOf(spDeviceSettings.getInt(e_DeviceSettings.aChart_LineJodi2.toString(), -1)));
        binding.etaChartLineJodi3.setText(String.valueOf(spDeviceSettings.getInt(e_DeviceSettings.aChart_LineJodi3.toString(), -1)));
        binding.etaChartItemTextSize.setText(String.valueOf(spDeviceSettings.getInt(e_DeviceSettings.aChartItem_TextSize.toString(), -1)));
        binding.etaChartShowJodiAsSingle.setText(String.valueOf(spDeviceSettings.getInt(e_DeviceSettings.aChart_ShowJodiAsSingle.toString(), -1)));
        binding.etaChartShowSPJStrip.setText(String.valueOf(spDeviceSettings.getInt(e_DeviceSettings.aChart_ShowSPJStrip.toString(), -1)));

    }

    /**
     * Saves all fields as one batch. Either every value plus the first-run flag is committed, or,
     * if any field fails to parse, nothing is written and the error text is shown instead.
     */
    public void btnSubmitClick() {
        try {
            // A fresh editor per click collects changes in memory only. If an exception is thrown
            // before commit, the pending edits are dropped with the editor.
            SharedPreferences.Editor editor = spDeviceSettings.edit();

            // This key is a literal string rather than an enum constant. It sits in the same
            // batch, so it is cleared only when every field below parses.
            editor.putBoolean("isFirstRun", false);

            // Integer.parseInt throws NumberFormatException for an empty field, a non-digit entry
            // such as "12a", a decimal such as "12.5" or a value outside the int range. Leading
            // "+" or "-" signs are accepted, so "-3" saves as -3.
            editor.putInt(e_DeviceSettings.aNewGame_lvMarketCustomer_TextSize.toString(), Integer.parseInt(binding.etaNewGameLvMarketCustomerTextSize.getText().toString()));
            editor.putInt(e_DeviceSettings.aNewGame_spnGameType_TextSize.toString(), Integer.parseInt(binding.etaNewGameSpnGameTypeTextSize.getText().toString()));
            editor.putInt(e_DeviceSettings.aNewGame_GameHistory_TextSize.toString(), Integer.parseInt(binding.etaNewGameGameHistoryTextSize.getText().toString()));
            editor.putInt(e_DeviceSettings.aNewGame_GameHistory_Count.toString(), Integer.parseInt(binding.etaNewGameGameHistoryCount.getText().toString()));
            editor.putInt(e_DeviceSettings.aNewGame_NumpadButton_TextSize.toString(), Integer.parseInt(binding.etaNewGameNumpadButtonTextSize.getText().toString()));
            editor.putInt(e_DeviceSettings.aNewGame_NumpadButton_Height.toString(), Integer.parseInt(binding.etaNewGameNumpadButtonHeight.getText().toString()));
            editor.putInt(e_DeviceSettings.aNewGame_NumpadET_TextSize.toString(), Integer.parseInt(binding.etaNewGameNumpadETTextSize.getText().toString()));
            editor.putInt(e_DeviceSettings.aNewGame_TopBanner_TextSize.toString(), Integer.parseInt(binding.etaNewGameTopBannerTextSize.getText().toString()));

            // Chart values are parsed the same way, and the order of the puts does not matter
            // because nothing is written before commit.
            editor.putInt(e_DeviceSettings.aChart_PanaText_Width.toString(), Integer.parseInt(binding.etaChartPanaTextWidth.getText().toString()));
            editor.putInt(e_DeviceSettings.aChart_PanaAmount_Width.toString(), Integer.parseInt(binding.etaChartPanaAmountWidth.getText().toString()));
            editor.putInt(e_DeviceSettings.aChart_ColourScheme.toString(), Integer.parseInt(binding.etaChartColourScheme.getText().toString()));
            editor.putInt(e_DeviceSettings.aChart_LineSingle.toString(), Integer.parseInt(binding.etaChartLineSingle.getText().toString()));
            editor.putInt(e_DeviceSettings.aChart_LineSP1.toString(), Integer.parseInt(binding.etaChartLineSP1.getText().toString()));
            editor.putInt(e_DeviceSettings.aChart_LineSP2.toString(), Integer.parseInt(binding.etaChartLineSP2.getText().toString()));
            editor.putInt(e_DeviceSettings.aChart_LineSP3.toString(), Integer.parseInt(binding.etaChartLineSP3.getText().toString()));
            editor.putInt(e_DeviceSettings.aChart_LineDP1.toString(), Integer.parseInt(binding.etaChartLineDP1.getText().toString()));
            editor.putInt(e_DeviceSettings.aChart_LineDP2.toString(), Integer.parseInt(binding.etaChartLineDP2.getText().toString()));
            editor.putInt(e_DeviceSettings.aChart_LineDP3.toString(), Integer.parseInt(binding.etaChartLineDP3.getText().toString()));
            editor.putInt(e_DeviceSettings.aChart_LineSangam.toString(), Integer.parseInt(binding.etaChartLineSangam.getText().toString()));
            editor.putInt(e_DeviceSettings.aChart_LineJodi1.toString(), Integer.parseInt(binding.etaChartLineJodi1.getText().toString()));
            editor.putInt(e_DeviceSettings.aChart_LineJodi2.toString(), Integer.parseInt(binding.etaChartLineJodi2.getText().toString()));
            editor.putInt(e_DeviceSettings.aChart_LineJodi3.toString(), Integer.parseInt(binding.etaChartLineJodi3.getText().toString()));
            editor.putInt(e_DeviceSettings.aChartItem_TextSize.toString(), Integer.parseInt(binding.etaChartItemTextSize.getText().toString()));
            editor.putInt(e_DeviceSettings.aChart_ShowJodiAsSingle.toString(), Integer.parseInt(binding.etaChartShowJodiAsSingle.getText().toString()));
            editor.putInt(e_DeviceSettings.aChart_ShowSPJStrip.toString(), Integer.parseInt(binding.etaChartShowSPJStrip.getText().toString()));

            // commit writes synchronously and returns whether the write succeeded. That result is
            // ignored, so the success toast shows either way.
            editor.commit();

            Toast.makeText(this, "Update Successfull", Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            // Shows the exception's own message, for a parse failure the offending input string,
            // for longer so it can be read. Every stored value stays as it was before the click.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
