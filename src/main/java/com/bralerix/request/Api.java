package com.bralerix.request;

import android.net.Uri;

import com.bralerix.data.model.dataset.PageItem;
import com.bralerix.model.app.Category;
import com.bralerix.zallerio.model.ZalleRioEntity;
import com.google.gson.reflect.TypeToken;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import java.lang.reflect.Type;
import java.util.List;


/**
 * The theme server's requests; each answer's ResultData.data has the type named here.
 */
public final class Api {
    private static final Type PAGE_ITEMS = TypeToken.getParameterized(List.class, PageItem.class).getType();

    /** data: List of Category. */
    public ApiCall getCategories() {
        return new ApiCall("api/categories", TypeToken.getParameterized(List.class, Category.class).getType());
    }

    /** data: List of PageItem, page from 1; an empty list when there are no more. */
    public ApiCall getThemes(String key, int page) {
        return new ApiCall("api/themes?key=" + Uri.encode(key) + "&page=" + page, PAGE_ITEMS);
    }

    /** data: the Theme with this key. */
    public ApiCall getTheme(String key) {
        return new ApiCall("api/theme?key=" + Uri.encode(key), Theme.class);
    }

    /** data: ZalleRioEntity. */
    public ApiCall getCoolFonts(String page) {
        return new ApiCall("api/fonts?page=" + Uri.encode(page), ZalleRioEntity.class);
    }

    /** data: List of PageItem (the redeem app list). */
    public ApiCall getApps() {
        return new ApiCall("api/apps", PAGE_ITEMS);
    }
}
