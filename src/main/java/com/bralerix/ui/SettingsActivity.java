/*
 * Builds two switches in a vertical layout in code. Split mode reads and writes through the
 * KeyboardSettings instance from ServiceManager; one-hand mode goes through KeyboardSettings'
 * static methods. Each toggle writes its value immediately.
 */
package com.bralerix.ui;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.ikeyboard.theme.golden.dollar.drops.R;

import service.ServiceManager;
import service.ServiceType;
import setting.KeyboardSettings;

/**
 * Keyboard settings: the split and one-hand layouts as switches.
 */
public final class SettingsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the service registered for `SERVICE_SETTING` to be a KeyboardSettings.
        KeyboardSettings settings = (KeyboardSettings) ServiceManager.getService(ServiceType.SERVICE_SETTING);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        SwitchCompat split = new SwitchCompat(this);
        split.setText(R.string.settings_split);
        // Checked state is set before the listener is attached, so showing the stored value does
        // not write it back; the same holds for the one-hand switch.
        split.setChecked(settings.isSplitMode());
        split.setOnCheckedChangeListener((view, checked) -> settings.setSplitMode(checked));
        SwitchCompat oneHand = new SwitchCompat(this);
        oneHand.setText(R.string.settings_one_hand);
        oneHand.setChecked(KeyboardSettings.isOneHandMode());
        oneHand.setOnCheckedChangeListener((view, checked) -> KeyboardSettings.setOneHandMode(checked));
        root.addView(split);
        root.addView(oneHand);
        // Converts 16 dp to pixels: density 2.0 gives 32 px of padding on every side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        setContentView(root);
    }
}
