package click;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import customtheme.CustomTheme;
import home.HomeFragment;
import theme.ThemeManager;

/** Click actions chosen by id: 7, the home DIY button, makes a custom theme and opens its tryout (D12). */
public final class ClickHandler implements View.OnClickListener {
    public final Object a;
    public final int b;

    public ClickHandler(Object capture, int id) {
        this.a = capture;
        this.b = id;
    }

    @Override
    public void onClick(View view) {
        if (b == 7) {
            HomeFragment fragment = (HomeFragment) a;
            fragment.startActivity(diyIntent(fragment.requireContext()));
        }
    }

    /** DIY (D12): a custom theme made from the current one joins the custom list; the intent opens its tryout. */
    public static Intent diyIntent(Context context) {
        ThemeManager manager = ThemeManager.Holder.INSTANCE;
        CustomTheme theme = new CustomTheme(manager.getCurrentTheme(context));
        manager.customThemeList.add(theme);
        return TryoutKeyboardActivity.Companion.createIntentForTheme(context, "diy", theme);
    }
}
