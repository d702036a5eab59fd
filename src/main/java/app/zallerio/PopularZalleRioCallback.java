/*
 * Handles the reply to the popular-fonts request that ZalleRioPanel sends. A failure shows a
 * network-error toast; a success appends server fonts to the panel's popular adapter. Fonts whose
 * preview matches a local font are dropped, the list is capped at 11 items, and a "more" action
 * item is appended when the cap is hit.
 */
package app.zallerio;

import android.text.TextUtils;

import com.ikeyboard.theme.golden.dollar.drops.R;
import com.bralerix.zallerio.model.ZalleRioActionItem;
import com.bralerix.zallerio.model.ZalleRioEntity;
import com.bralerix.zallerio.model.ZalleRioItem;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.bralerix.menu.model.Item;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import common.CoolFontManager;

import com.bralerix.request.ApiCall;

import util.ToastHelper;

public final class PopularZalleRioCallback extends RequestManager.Callback {
    public final ZalleRioPanel panel;

    @Override
    public final void onFailure() {
        ToastHelper.show(R.string.connection_error_network);
    }

    @Override
    public final void onSuccess(ApiCall call, Object response) {
        // Assumes the response is a ResultData holding a ZalleRioEntity; any other type throws
        // ClassCastException.
        ZalleRioEntity zalleRioEntity = (ZalleRioEntity) ((ResultData) response).data;
        if (zalleRioEntity != null) {
            ZalleRioPanel zalleRioPanel = this.panel;
            List<ZalleRioResouce> list = zalleRioEntity.getList();
            // When the adapter is unset or the list is null or empty, nothing is added and the
            // adapter is not notified.
            if (zalleRioPanel.adapter != null && list != null && !list.isEmpty()) {
                List<Item> data = zalleRioPanel.adapter.items;
                List<ZalleRioResouce> localFonts = CoolFontManager.getInstance().getLocalFonts();
                // Skip popular fonts that are already in the local list.
                ListIterator<ZalleRioResouce> listIterator = list.listIterator();
                while (listIterator.hasNext()) {
                    ZalleRioResouce resource = listIterator.next();
                    // Matching is by preview alone, so a resource with an empty or null preview is
                    // never removed.
                    if (!TextUtils.isEmpty(resource.mPreview)) {
                        for (ZalleRioResouce localResource : localFonts) {
                            if (resource.mPreview.equals(localResource.mPreview)) {
                                listIterator.remove();
                                break;
                            }
                        }
                    }
                }
                Iterator<ZalleRioResouce> iterator = list.iterator();
                while (iterator.hasNext()) {
                    ZalleRioResouce popularResource = iterator.next();
                    // The cap counts items already in data, including the action item the panel
                    // adds first; starting from that single item, at most 10 fonts are added.
                    if (data.size() >= 11) {
                        break;
                    }
                    data.add(new ZalleRioItem(popularResource));
                }
                // Size reaches 11 only when the cap was hit, so the "more" item makes 12; with
                // fewer fonts no such item is added.
                if (data.size() >= 11) {
                    data.add(new ZalleRioActionItem(R.drawable.img_menu_zallerio_action_bg, false, R.drawable.ic_kb_menu_more, "popular"));
                }
                // The whole list is refreshed instead of the inserted range.
                zalleRioPanel.adapter.notifyDataSetChanged();
            }
        }
    }

    public PopularZalleRioCallback(ZalleRioPanel zalleRioPanel) {
        this.panel = zalleRioPanel;
    }
}
