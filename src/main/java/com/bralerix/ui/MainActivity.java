/*
 * The launcher screen inflates `activity_main` and asks AdManager to preload the splash ad. It
 * adds HomeFragment to `mainContainer` on first creation and replaces the back action with an exit
 * confirmation dialog.
 */
package com.bralerix.ui;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.ikeyboard.theme.golden.dollar.drops.R;

import dialogs.ExitAppDialogFragment;
import home.HomeFragment;

/**
 * The launcher: hosts the home screen; back asks whether to leave.
 */
public final class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ads.AdManager.INSTANCE.preload(this, "splash", null);
        // After recreation the fragment manager restores HomeFragment itself; adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.mainContainer, new HomeFragment()).commit();
        }
        // The callback starts enabled and follows the activity's lifecycle, so back never leaves
        // the screen directly.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                new ExitAppDialogFragment().show(getSupportFragmentManager(), "exit_app");
            }
        });
    }
}
