package app.settings;

import android.view.View;

import com.bralerix.event.app.EventTracker;
import com.bralerix.model.app.ClipBoardItem;

import tip.TipManager;

/**
 * Removes the clip at its bind-time position from the list and the store.
 */
public final class ClipboardRemoveClickListener implements View.OnClickListener {
    private final ClipboardPage.ClipboardAdapter adapter;
    private final int position;

    public ClipboardRemoveClickListener(ClipboardPage.ClipboardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ClipboardPage page = adapter.page;
        if (page.items != null && position >= 0 && position < page.items.size()) {
            ClipBoardItem item = page.items.remove(position);
            page.clipboardManager.remove(item);
            // Later rows shift up, so they are rebound with their new positions.
            adapter.notifyItemRemoved(position);
            adapter.notifyItemRangeChanged(position, page.items.size() - position);
            page.updateEmptyView();
        }
        TipManager.getInstance().dismiss();
        EventTracker.trackEvent("copy_paste_tip", "remove", "click", null, null);
    }
}
