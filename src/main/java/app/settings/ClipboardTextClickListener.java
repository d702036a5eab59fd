package app.settings;

import android.view.View;

/**
 * Tapping a clip's text sends that text to the keyboard, through the page's click handling.
 */
public final class ClipboardTextClickListener implements View.OnClickListener {
    private final ClipboardPage.ClipboardAdapter adapter;
    private final String text;

    public ClipboardTextClickListener(ClipboardPage.ClipboardAdapter adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        view.setTag(text);
        adapter.page.onClick(view);
    }
}
