package android.support.v4.media;

import com.bralerix.plugin.manager.App;

import util.ScreenUtils;

/** dp to px without a Context (the app's), and a string-template outline. */
public final class b {
    public static int a(float dp) {
        return ScreenUtils.dpToPx(App.getContext(), (int) dp);
    }

    public static String b(StringBuilder sb, String a, String c) {
        return sb.append(a).append(c).toString();
    }
}
