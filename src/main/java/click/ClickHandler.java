package click;

import android.content.Context;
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
            Context context = fragment.requireContext();
            ThemeManager manager = ThemeManager.Holder.INSTANCE;
            CustomTheme theme = new CustomTheme(manager.getCurrentTheme(context));
            manager.customThemeList.add(theme);
            fragment.startActivity(TryoutKeyboardActivity.Companion.createIntentForTheme(context, "diy", theme));
        }
    }
}
