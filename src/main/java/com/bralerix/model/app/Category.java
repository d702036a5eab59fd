package com.bralerix.model.app;

/**
 * A home category: its tab title and the request key of its theme pages.
 */
public class Category {
    public String name;
    public String key;
}
