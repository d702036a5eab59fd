package com.bralerix.data.model;

/**
 * The loading footer row of a theme list.
 */
public final class LoadingItem extends Item {
}
