package theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.bralerix.plugin.manager.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import apktheme.ApkTheme;
import customtheme.CustomTheme;
import localtheme.LocalTheme;
import packtheme.PackTheme;
import preset.PresetTheme;

/**
 * The keyboard's themes: this app's own theme, the downloaded packs (files/packs), the presets, the
 * DIY themes, and the current one (kept in preferences). One instance: Holder.INSTANCE = Companion.instance.
 */
public class ThemeManager {
    public static final class Holder {
        public static final ThemeManager INSTANCE = new themes.ThemeManager();
    }

    public static final class Companion {
        public static final ThemeManager instance = Holder.INSTANCE;
    }

    public ThemeInfo currentTheme;
    public final ArrayList<CustomTheme> customThemeList = new ArrayList<>();
    public final ArrayList<LocalTheme> localThemes = new ArrayList<>();
    public volatile ArrayList<PackTheme> downloadedThemes = new ArrayList<>();
    private final ArrayList<PresetTheme> presets = new ArrayList<>();
    private final ArrayList<ThemeObserver.Listener> listeners = new ArrayList<>();
    private ThemeObserver.Listener callback;

    /** Loads the themes and the saved current theme. */
    public ThemeManager() {
        Context context = App.getContext();
        try {
            localThemes.add(new LocalTheme(context, context.getPackageName()));
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        presets.add(new PresetTheme("Wind", 0xFFBFDDF2, 0xFF1B4F72));
        presets.add(new PresetTheme("Night", 0xFF202124, 0xFF3C4043));
        refresh(null);
        Theme saved = findTheme(prefs().getString("current_theme", ""));
        currentTheme = saved != null ? saved : localThemes.get(0);
    }

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("themes", Context.MODE_PRIVATE);
    }

    private static File packsDir() {
        return new File(App.getContext().getFilesDir(), "packs");
    }

    /** Rescans the installed packs, then tells the listener (if any). */
    public void refresh(ThemeObserver.Listener listener) {
        // Scanned into a new list, then swapped in at once: the download service and the keyboard's
        // theme menu call this off the main thread.
        ArrayList<PackTheme> packs = new ArrayList<>();
        File[] dirs = packsDir().listFiles();
        if (dirs != null) {
            for (File dir : dirs) {
                packs.add(new PackTheme(dir, prefs().getString("pack." + dir.getName(), dir.getName())));
            }
        }
        downloadedThemes = packs;
        if (listener != null) {
            listener.onThemeChanged();
        }
    }

    /** Unzips a downloaded pack into files/packs/packageName and lists it among the installed themes. */
    public PackTheme installPack(File zip, String packageName, String name) throws IOException {
        File dir = new File(packsDir(), packageName);
        dir.mkdirs();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                if (!entry.isDirectory()) {
                    copy(in, new File(dir, new File(entry.getName()).getName()));
                }
            }
        }
        prefs().edit().putString("pack." + packageName, name).apply();
        refresh(null);
        return findPackTheme(packageName);
    }

    private static void copy(InputStream in, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }

    public int getColor(String name, int def) {
        return ((Theme) currentTheme).getColor(name, def);
    }

    public int getThemeColor(String name, int def) {
        return getColor(name, def);
    }

    public Theme getCurrentTheme(Context context) {
        return (Theme) currentTheme;
    }

    public boolean isCurrentTheme(String packageName) {
        return currentTheme.id.equals(packageName);
    }

    public ArrayList<LocalTheme> getLocalThemes() {
        return localThemes;
    }

    public ArrayList<PresetTheme> presetThemes() {
        return presets;
    }

    /** The theme of an installed package with a keyboard_preview drawable (this app's own first). */
    public ApkTheme findApkTheme(String packageName) {
        ApkTheme theme = find(localThemes, packageName);
        if (theme != null) {
            return theme;
        }
        try {
            theme = new ApkTheme(App.getContext(), packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        return theme.getDrawableByName("keyboard_preview") != null ? theme : null;
    }

    public PackTheme findPackTheme(String packageName) {
        return find(downloadedThemes, packageName);
    }

    /** One of the keyboard's own themes: local, downloaded or preset. */
    public Theme findInstalledTheme(String packageName) {
        Theme theme = find(localThemes, packageName);
        if (theme == null) {
            theme = find(downloadedThemes, packageName);
        }
        return theme != null ? theme : find(presets, packageName);
    }

    /** A DIY theme. */
    public Theme findSavedTheme(String packageName) {
        return find(customThemeList, packageName);
    }

    /** Any theme of this package: apk, pack, installed or saved. */
    public Theme findTheme(String packageName) {
        Theme theme = findApkTheme(packageName);
        if (theme == null) {
            theme = findPackTheme(packageName);
        }
        if (theme == null) {
            theme = findInstalledTheme(packageName);
        }
        return theme != null ? theme : findSavedTheme(packageName);
    }

    private static <T extends Theme> T find(List<T> themes, String packageName) {
        for (T theme : themes) {
            if (theme.packageName.equals(packageName)) {
                return theme;
            }
        }
        return null;
    }

    /** Makes the theme current, keeps it for the next start and tells the listeners. */
    public void applyTheme(Theme theme) {
        currentTheme = theme;
        prefs().edit().putString("current_theme", theme.packageName).apply();
        for (ThemeObserver.Listener listener : new ArrayList<>(listeners)) {
            listener.onThemeChanged();
        }
        if (callback != null) {
            callback.onThemeChanged();
        }
    }

    /** A new listener takes the place of an older one of its kind (a reopened page, a new service). */
    public void registerListener(ThemeObserver.Listener listener) {
        listeners.removeIf(old -> old.getClass() == listener.getClass());
        listeners.add(listener);
    }

    public void setCallback(ThemeObserver.Listener callback) {
        this.callback = callback;
    }
}
