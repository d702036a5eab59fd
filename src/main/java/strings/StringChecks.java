package strings;

import kotlin.text.StringsKt;

/** Blank = null, empty or only whitespace. */
public final class StringChecks {
    public static boolean isBlank(String s) {
        return s == null || StringsKt.isBlank(s);
    }
}
