package loader;

import com.kika.modulesystem.workman.WorkMan;

import app.settings.ThemeSettingsPage;

/**
 * After the themes are reloaded, rebuilds the theme menu's rows.
 */
public final class ThemeLoadCallback implements WorkMan.Callback {
    private final ThemeSettingsPage page;

    public ThemeLoadCallback(ThemeSettingsPage page) {
        this.page = page;
    }

    @Override
    public void onResult(Object result) {
        page.refreshAdapters();
    }
}
