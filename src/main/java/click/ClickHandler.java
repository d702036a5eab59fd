package click;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import customtheme.CustomTheme;
import home.HomeFragment;
import theme.ThemeManager;

/** Click actions chosen by id: 7, the home DIY button, makes a custom theme and opens its tryout. */
public final class ClickHandler implements View.OnClickListener {
    public final Object owner;
    public final int id;

    public ClickHandler(Object capture, int id) {
        this.owner = capture;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        if (id == 7) {
            HomeFragment fragment = (HomeFragment) owner;
            fragment.startActivity(diyIntent(fragment.requireContext()));
        }
    }

    /** DIY: a custom theme made from the current one joins the custom list; the intent opens its tryout. */
    public static Intent diyIntent(Context context) {
        ThemeManager manager = ThemeManager.Holder.INSTANCE;
        CustomTheme theme = new CustomTheme(manager.getCurrentTheme(context));
        manager.customThemeList.add(theme);
        return TryoutKeyboardActivity.Companion.createIntentForTheme(context, "diy", theme);
    }
}
