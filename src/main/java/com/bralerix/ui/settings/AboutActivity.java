/*
 * Shows the about screen: version text, two buttons that open the store page, a privacy policy
 * link and a hidden device-info report. onCreate routes every button to onClick, which dispatches
 * on the clicked view's id. The version button counts taps in tapCount, while handler reposts
 * resetTapCountTask after each tap and onStop cancels it. A tap that arrives with the count at 9
 * builds the report and copies it to the clipboard. A developer-options row is appended to
 * container only when the stored preference is on.
 */
package com.bralerix.ui.settings;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.messaging.FirebaseMessaging;
import com.ikeyboard.theme.golden.dollar.drops.R;
import com.bralerix.event.app.EventLogger;
import com.bralerix.ui.BaseActivity;
import com.bralerix.ui.DeveloperOptionsActivity;

import config.DeviceInfo;
import config.PrefUtils;

import util.ScreenUtils;

import env.AppInfo;

import helpers.StoreHelper;
import helpers.ThemeCreatorHelper;

import shared.ResetTapCountRunnable;
import listeners.NavigationClickListener;


public class AboutActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_TAP_COUNT = 0;
    /**
     * Counted version-button taps. It rises by one per tap up to 9 and is set back to 0 when the
     * report fires.
     */
    public int tapCount = DEFAULT_TAP_COUNT;
    /**
     * Built with no explicit looper, so it uses the looper of the thread that constructs the
     * activity, and posted tasks run there.
     */
    public final Handler handler = new Handler();
    /**
     * Reposted on each counted tap and removed in onStop. The 9 passed in equals the threshold
     * that onClick checks.
     */
    public final ResetTapCountRunnable resetTapCountTask = new ResetTapCountRunnable(this, 9);
    public LinearLayoutCompat container;

    @Override
    public final View getRootView() {
        return findViewById(R.id.root_layout);
    }

    @Override
    public final String getTitleText() {
        return null;
    }

    @Override
    public void onClick(View view) {
        // Only the rating and update branches assign action. Every other branch returns early, so
        // only those two reach the event call at the end.
        String action;
        if (view.getId() == R.id.about_rating_btn) {
            StoreHelper.openStore(this);
            action = "mark_comment";
        } else if (view.getId() == R.id.about_update_btn) {
            StoreHelper.openStore(this);
            action = "update";
        } else if (view.getId() == R.id.about_version_btn) {
            // Example: starting from 0, nine taps through the else branch raise the count to 9.
            // The tenth tap lands here, resets the count to 0 and builds the report.
            if (tapCount == 9) {
                tapCount = 0;
                // Any Throwable while building or copying is printed and swallowed, so the click
                // cannot crash the screen. This includes getResult on a token task that has not
                // completed.
                try {
                    String content = "PackageName = com.ikeyboard.theme.golden.dollar.drops" +
                            "\nDeviceUID = " + AppInfo.getDeviceUid() +
                            "\nFCM Token = " + FirebaseMessaging.getInstance().getToken().getResult() +
                            "\nVersion = 8.7.1_0619" +
                            "\nVersionCode = 0" +
                            "\nChannel = " + AppInfo.channel +
                            "\nKola SDKVersion = 7.3.0.0" +
                            "\nKola AppKey = " + AppInfo.appKey + "\n" + DeviceInfo.getInfo() + "\n";
                    // The clipboard is written only when this tag is loggable at ERROR level;
                    // otherwise the built report is discarded.
                    if (Log.isLoggable("KeyboardTheme", Log.ERROR)) {
                        Log.e("KeyboardTheme", "device info copied to clipboard");
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clipData = ClipData.newPlainText(null, content);
                        cm.setPrimaryClip(clipData);
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            } else {
                tapCount++;
                // Removing before reposting keeps a single pending task, so it runs only after 500
                // ms pass from the latest tap.
                handler.removeCallbacks(resetTapCountTask);
                handler.postDelayed(resetTapCountTask, 500);
            }
            return;
        } else if (view.getId() == R.id.ll_privacy) {
            // If no app handles the VIEW intent, startActivity throws and the exception is only
            // printed.
            try {
                Intent mIntent = new Intent();
                mIntent.setAction(Intent.ACTION_VIEW);
                Uri contentUri = Uri.parse("https://policy.example/privacy-policy-en.html");
                mIntent.setData(contentUri);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        } else {
            return;
        }
        EventLogger.trackEvent("about", action, "item", null, null);
    }

    @Override
    @SuppressLint({"SetTextI18n", "WrongViewCast"})
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        Toolbar mToolBar = findViewById(R.id.toolBar);
        mToolBar.setNavigationOnClickListener(new NavigationClickListener(this, 5));

        container = findViewById(R.id.container);

        TextView versionNumTv = findViewById(R.id.version_num_tv);
        LinearLayout rateBtn = findViewById(R.id.about_rating_btn);
        LinearLayout updateBtn = findViewById(R.id.about_update_btn);
        LinearLayout versionBtn = findViewById(R.id.about_version_btn);
        TextView versionText = findViewById(R.id.version_text_tv);
        versionText.setText(String.format("%1$s %2$s", getString(com.kika.modulesystem.R.string.app_name), getString(R.string.about_version_txt)));
        versionNumTv.setText(String.format("%1$s(%2$s)", "8.7.1_0619", String.valueOf(0)));
        rateBtn.setOnClickListener(this);
        updateBtn.setOnClickListener(this);
        versionBtn.setOnClickListener(this);
        findViewById(R.id.ll_privacy).setOnClickListener(this);

        // Developer Options
        if (PrefUtils.getBoolean("pref_developer_options", false)) {
            // Created in code, so the row appears only if the flag is on when onCreate runs. A
            // later change to the flag shows on the next creation.
            AppCompatTextView devOptions = new AppCompatTextView(this);
            devOptions.setText("Developer Options");
            LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            devOptions.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            devOptions.setMinHeight(ScreenUtils.dpToPx(this, 56));
            final int p = ScreenUtils.dpToPx(this, 16);
            devOptions.setPadding(p, p, p, p);
            container.addView(devOptions, params);
            devOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    String tag = DeveloperOptionsActivity.TAG;
                    // The application context only supplies the package for the component, and the
                    // start goes through this activity. SINGLE_TOP reuses an instance already on
                    // top.
                    Intent intent = new Intent(v.getContext().getApplicationContext(), DeveloperOptionsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishes with any return transition, then still passes the item to super, whose
            // result is returned.
            supportFinishAfterTransition();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        EventLogger.track(this, "about", "show", "page");
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Drops a pending tap task so it cannot run while the screen is stopped.
        handler.removeCallbacks(resetTapCountTask);
    }

    @Override
    public final void initWindow() {
        ThemeCreatorHelper.setupWindow(this);
    }
}
