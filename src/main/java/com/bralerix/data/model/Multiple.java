package com.bralerix.data.model;

/**
 * A row of the tryout list; its type picks the row's view.
 */
public interface Multiple {
    int getItemType();
}
