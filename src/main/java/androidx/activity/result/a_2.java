package androidx.activity.result;

/** String-template outline: a builder started with three parts. */
public final class a_2 {
    public static StringBuilder f(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }
}
