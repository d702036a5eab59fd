package com.bralerix.request;

import android.net.Uri;

import com.bralerix.data.model.dataset.PageItem;
import com.bralerix.model.app.Category;
import com.bralerix.zallerio.model.ZalleRioEntity;
import com.google.gson.reflect.TypeToken;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import java.lang.reflect.Type;
import java.util.List;

import rm.y_2;

/**
 * The theme server's requests; each answer's ResultData.data has the type named here.
 */
public final class Api {
    private static final Type PAGE_ITEMS = TypeToken.getParameterized(List.class, PageItem.class).getType();

    /** data: List of Category. */
    public y_2 getCategories() {
        return new y_2("api/categories", TypeToken.getParameterized(List.class, Category.class).getType());
    }

    /** data: List of PageItem, page from 1; an empty list when there are no more. */
    public y_2 getThemes(String key, int page) {
        return new y_2("api/themes?key=" + Uri.encode(key) + "&page=" + page, PAGE_ITEMS);
    }

    /** data: the Theme with this key. */
    public y_2 getTheme(String key) {
        return new y_2("api/theme?key=" + Uri.encode(key), Theme.class);
    }

    /** data: ZalleRioEntity. */
    public y_2 getCoolFonts(String page) {
        return new y_2("api/fonts?page=" + Uri.encode(page), ZalleRioEntity.class);
    }

    /** data: List of PageItem (the redeem app list). */
    public y_2 getApps() {
        return new y_2("api/apps", PAGE_ITEMS);
    }
}
