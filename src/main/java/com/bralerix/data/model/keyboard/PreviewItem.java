package com.bralerix.data.model.keyboard;

import com.bralerix.data.model.Item;

/**
 * A keyboard preview row showing the theme of one package.
 */
public final class PreviewItem extends Item {
    private final String packageName;

    public PreviewItem(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
