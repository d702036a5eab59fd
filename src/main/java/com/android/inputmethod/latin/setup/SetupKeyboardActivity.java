/*
 * Guides the user through enabling and then selecting this keyboard. Two text buttons open the
 * system input method settings and the input method picker. `check()` re-reads both states each
 * time the screen resumes or regains focus. Once both are true it sets `RESULT_OK` and finishes;
 * until then only the button for the next pending step is enabled and fully opaque.
 */
package com.android.inputmethod.latin.setup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.ikeyboard.theme.golden.dollar.drops.R;

import setup.KeyboardSetupChecker;

/**
 * Keyboard setup: step 1 enables our keyboard in the system settings, step 2 selects it in
 * the input method picker; finishes with RESULT_OK once both are done.
 */
public class SetupKeyboardActivity extends Activity {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Intent newIntent(Context context, Bundle bundle) {
            // The caller's bundle travels inside the intent under the "extra_bundle" key.
            return new Intent(context, SetupKeyboardActivity.class).putExtra("extra_bundle", bundle);
        }
    }

    private TextView enableTV;
    private TextView selectTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setup_keyboard_activity);
        ((TextView) findViewById(R.id.setupTitleTV))
                .setText(getString(R.string.kb_setup_title_theme_name, getString(R.string.ime_name)));
        enableTV = findViewById(R.id.setupEnableTV);
        selectTV = findViewById(R.id.setupSelectTV);
        enableTV.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)));
        selectTV.setOnClickListener(v ->
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showInputMethodPicker());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the system settings resumes the activity, so a newly enabled keyboard
        // is picked up here.
        check();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // the input method picker is a dialog: the choice shows when the focus comes back
        if (hasFocus) {
            check();
        }
    }

    /**
     * This must run after `onCreate`, since it touches both text views. Example: enabled but not
     * selected disables the enable button at alpha 0.4 and leaves select clickable at alpha 1.
     * When both are true, `finish()` is called, but the buttons are still updated afterwards.
     */
    private void check() {
        boolean enabled = KeyboardSetupChecker.isEnabled(this);
        if (enabled && KeyboardSetupChecker.isSelected(this)) {
            setResult(RESULT_OK);
            finish();
        }
        enableTV.setEnabled(!enabled);
        selectTV.setEnabled(enabled);
        enableTV.setAlpha(enabled ? 0.4f : 1f);
        selectTV.setAlpha(enabled ? 1f : 0.4f);
    }
}
