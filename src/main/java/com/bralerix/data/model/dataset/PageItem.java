/*
 * Holds a server theme card's fields, which Gson fills from the server answer since nothing here
 * sets them. `toItem` turns its key and package name into the parcelable Item a detail page is
 * opened for.
 */
package com.bralerix.data.model.dataset;

import com.bralerix.model.app.Item;

/**
 * A theme card (or redeem app) from the server.
 */
public class PageItem {
    private String title;
    private String thumbUrl;
    private String thumbUrlGif;
    private String key;
    private String pkgName;

    public String getTitle() {
        return title;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getThumbUrlGif() {
        return thumbUrlGif;
    }

    public String getPkgName() {
        return pkgName;
    }

    /**
     * Each call builds a new Item; the key has no getter and leaves this class only through here.
     */
    public Item toItem() {
        return new Item(key, pkgName);
    }
}
