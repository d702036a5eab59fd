package menu;

import com.kika.modulesystem.workman.WorkMan;

import theme.ThemeManager;

/**
 * The theme menu's IO step: rescans the installed theme packs.
 */
public final class RefreshThemesStep implements WorkMan.Step {
    public static final RefreshThemesStep INSTANCE = new RefreshThemesStep();

    @Override
    public Object run(Object input) {
        ThemeManager.Companion.instance.refresh(null);
        return null;
    }
}
