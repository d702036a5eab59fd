package com.bralerix.zallerio.model;

import com.bralerix.menu.model.Item;

/**
 * A font card of the cool-font panel.
 */
public class ZalleRioItem extends Item {
    public final ZalleRioResouce resource;

    public ZalleRioItem(ZalleRioResouce resource) {
        this.resource = resource;
    }
}
