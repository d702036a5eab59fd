package com.bralerix.zallerio.model;

import com.bralerix.menu.model.Item;

/**
 * An action card of the cool-font panel: a background (a colour when backgroundIsColor, else a
 * drawable), an icon, and the list it belongs to ("popular" or "nomal").
 */
public class ZalleRioActionItem extends Item {
    public final int backgroundRes;
    public final boolean backgroundIsColor;
    public final int iconRes;
    public final String type;

    public ZalleRioActionItem(int backgroundRes, boolean backgroundIsColor, int iconRes, String type) {
        this.backgroundRes = backgroundRes;
        this.backgroundIsColor = backgroundIsColor;
        this.iconRes = iconRes;
        this.type = type;
    }
}
