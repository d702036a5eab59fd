package com.bralerix.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of plain screens: initWindow runs before onCreate; a non-null getTitleText becomes the
 * title once the content is set.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public abstract View getRootView();

    public abstract String getTitleText();

    public abstract void initWindow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initWindow();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        String title = getTitleText();
        if (title != null) {
            setTitle(title);
        }
    }
}
