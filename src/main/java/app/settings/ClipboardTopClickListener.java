/*
 * Toggles the pinned state of one clipboard entry when its pin button is tapped, keeping the
 * page's items list, the clipboard store and the adapter in step. The entry captured at bind time
 * only decides the direction; the change is applied to the entry read again from page.items at the
 * captured position. Unpinning re-sorts the list and reports the row's move; pinning is refused
 * once five entries are pinned, and otherwise moves the entry to the top and scrolls there. On
 * every path the showing tip is dismissed and a pin click is tracked.
 */
package app.settings;

import android.view.View;

import com.ikeyboard.theme.golden.dollar.drops.R;
import com.bralerix.event.app.EventTracker;
import com.bralerix.model.app.ClipBoardItem;

import java.util.Collections;

import manager.BoardManager;
import tip.TipManager;

public final class ClipboardTopClickListener implements View.OnClickListener {
    /**
     * The list adapter; the page's items, store, adapter and layout manager are all reached
     * through its page field.
     */
    public final ClipboardPage.ClipboardAdapter holder;
    public final ClipBoardItem item;
    /**
     * Row position at bind time, used as an index into page.items.
     */
    public final int position;

    public ClipboardTopClickListener(ClipboardPage.ClipboardAdapter holder, ClipBoardItem item, int position) {
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ClipboardPage.ClipboardAdapter holder = this.holder;
        ClipBoardItem item = this.item;
        int position = this.position;

        boolean isValid;

        if (item.isTop()) {
            ClipboardPage page = holder.page;
            // A position outside the current list makes the tap change nothing.
            if (position >= 0 && page.items != null && position < page.items.size()) {
                ClipBoardItem existItem = page.items.get(position);
                if (existItem != null && existItem.isValid() && page.clipboardManager != null) {
                    // Timestamp and flag are set before sorting so the new order is computed from
                    // the updated values.
                    existItem.setTimestamp(System.currentTimeMillis());
                    existItem.setTop(false);
                    Collections.sort(page.items);
                    page.clipboardManager.update(existItem);

                    if (page.adapter != null) {
                        if (page.items.size() > 1) {
                            // After sorting, the entry's new index decides which rows to notify.
                            // Moving from 4 up to 2 gives notifyItemMoved(4, 2) and a changed
                            // range of rows 2 to 4 (start 2, count 3). Moving from 1 down to 4
                            // gives notifyItemMoved(1, 4) and rows 1 to 4 (start 1, count 4).
                            // Rebinding these rows refreshes their captured positions.
                            int index = page.items.indexOf(existItem);
                            if (index >= 0) {
                                if (position > index) {
                                    page.adapter.notifyItemMoved(position, index);
                                    page.adapter.notifyItemRangeChanged(index, (position - index) + 1);
                                } else if (position == index) {
                                    page.adapter.notifyItemRangeChanged(index, 1);
                                } else {
                                    page.adapter.notifyItemMoved(position, index);
                                    page.adapter.notifyItemRangeChanged(position, (index - position) + 1);
                                }
                            }
                        } else {
                            // With a single entry a full refresh is enough.
                            page.adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        } else {
            // Check pinned limit
            ClipboardPage page = holder.page;
            int pinnedCount = 0;
            if (page.items != null && !page.items.isEmpty()) {
                for (ClipBoardItem it : page.items) {
                    if (it != null && it.isTop()) {
                        pinnedCount++;
                    }
                }
            }
            // Five or more pinned entries block pinning and only show a toast; with exactly 5
            // pinned, a sixth pin tap changes nothing.
            isValid = pinnedCount >= 5;
            if (isValid) {
                BoardManager.showToast(R.string.clipboard_top_limited);
            } else {
                if (position >= 0 && page.items != null && position < page.items.size()) {
                    ClipBoardItem existItem = page.items.get(position);
                    if (existItem != null && existItem.isValid() && page.clipboardManager != null) {
                        existItem.setTimestamp(System.currentTimeMillis());
                        existItem.setTop(true);
                        // The entry goes straight to index 0 without sorting, so the latest pin
                        // sits first.
                        page.items.remove(position);
                        page.items.add(0, existItem);
                        page.clipboardManager.update(existItem);
                        if (page.adapter != null) {
                            if (page.items.size() > 1) {
                                page.adapter.notifyItemMoved(position, 0);
                                // Every row from 0 to the old position has shifted, so the whole
                                // list is rebound; scrolling to the top keeps the moved row in
                                // view.
                                page.adapter.notifyItemRangeChanged(0, page.items.size());
                                if (page.layoutManager != null) {
                                    page.layoutManager.scrollToPositionWithOffset(0, 0);
                                }
                            } else {
                                page.adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        }

        // Runs on every path, including the refused pin and out-of-range positions.
        TipManager.getInstance().dismiss();
        EventTracker.trackEvent("copy_paste_tip", "pin", "click", null, null);
    }
}
