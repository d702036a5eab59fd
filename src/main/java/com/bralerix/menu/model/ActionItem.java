package com.bralerix.menu.model;

/**
 * An action card: a background (a colour when backgroundIsColor, else a drawable), an icon and
 * what a tap runs.
 */
public class ActionItem extends Item {
    public final int backgroundRes;
    public final boolean backgroundIsColor;
    public final int iconRes;
    public final Runnable action;

    public ActionItem(int backgroundRes, boolean backgroundIsColor, int iconRes, Runnable action) {
        this.backgroundRes = backgroundRes;
        this.backgroundIsColor = backgroundIsColor;
        this.iconRes = iconRes;
        this.action = action;
    }
}
