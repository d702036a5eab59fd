/*
 * Gathers the locale of every subtype of this app's own input method and lists them as single
 * choices. The row matching KeyboardState's current language starts checked, and a tap passes that
 * locale to `setCurrent`.
 */
package com.bralerix.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import shared.KeyboardState;

/**
 * Lists the keyboard's languages (its input method subtypes); the chosen one becomes current.
 */
public final class LanguageChooserActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> locales = new ArrayList<>();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        for (InputMethodInfo info : imm.getInputMethodList()) {
            // Other input methods are skipped by comparing their package name with this app's.
            if (info.getPackageName().equals(getPackageName())) {
                for (int i = 0; i < info.getSubtypeCount(); i++) {
                    locales.add(info.getSubtypeAt(i).getLocale());
                }
            }
        }
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, locales));
        // List positions match the locales list, because the adapter shows it in order.
        list.setItemChecked(locales.indexOf(KeyboardState.instance.current), true);
        list.setOnItemClickListener((parent, view, position, id) ->
                KeyboardState.instance.setCurrent(this, locales.get(position)));
        setContentView(list);
    }
}
