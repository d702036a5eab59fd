package bundles;

import android.os.Bundle;

/** The bundle handed to the setup screen under "extra_bundle": where it was opened from and for which theme. */
public final class BundleFactory {
    public static Bundle build(String source, String themeName, String themeId) {
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        bundle.putString("theme_name", themeName);
        bundle.putString("theme_id", themeId);
        return bundle;
    }
}
