package android.support.v4.media;

import android.content.res.Resources;

/** dp to px without a Context, and a string-template outline. */
public final class b {
    public static int a(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static String b(StringBuilder sb, String a, String c) {
        return sb.append(a).append(c).toString();
    }
}
