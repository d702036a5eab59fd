package com.bralerix.menu.model;

/**
 * A card in one of the keyboard menu's rows.
 */
public abstract class Item {
}
