/*
 * Shows a single switch, built in code, that reads `pref_developer_options` through PrefUtils and
 * writes each toggle back.
 */
package com.bralerix.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import config.PrefUtils;

/** Developer options: one switch for the pref_developer_options setting. */
public class DeveloperOptionsActivity extends AppCompatActivity {
    public static String TAG = "DeveloperOptionsActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SwitchCompat developerSwitch = new SwitchCompat(this);
        developerSwitch.setText("Developer options");
        // An unset preference reads as off.
        developerSwitch.setChecked(PrefUtils.getBoolean("pref_developer_options", false));
        // The listener is attached after `setChecked`, so showing the stored state does not write
        // it back; `apply` saves asynchronously.
        developerSwitch.setOnCheckedChangeListener((button, checked) ->
                PrefUtils.getPrefs().edit().putBoolean("pref_developer_options", checked).apply());
        setContentView(developerSwitch);
    }
}
