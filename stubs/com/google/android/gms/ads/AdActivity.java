// Stand-in (stubs/) for the Google Mobile Ads SDK's AdActivity, in which full-screen ads show.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Stand-in full-screen ad: the ad's headline, body and call to action, and a Close button that finishes it. */
public class AdActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra(Intent.EXTRA_TEXT));
        Button close = new Button(this);
        close.setId(android.R.id.closeButton);
        close.setText("Close");
        close.setOnClickListener(v -> finish());
        layout.addView(text);
        layout.addView(close);
        setContentView(layout);
    }
}
