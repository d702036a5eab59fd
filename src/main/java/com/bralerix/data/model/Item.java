package com.bralerix.data.model;

/**
 * Base of the rows of the app's lists (theme pages, app lists).
 */
public abstract class Item {
}
