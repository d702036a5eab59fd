package home;

import com.bralerix.model.app.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tabs: one category (title and request key) per tab.
 */
public final class HomeTabs {
    public static final HomeTabs INSTANCE = new HomeTabs();

    public final List<Category> categories = new ArrayList<>();

    public void set(List<Category> list) {
        categories.clear();
        categories.addAll(list);
    }
}
