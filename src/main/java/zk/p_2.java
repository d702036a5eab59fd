package zk;

/** An unused constant read by AboutActivity. */
public final class p_2 {
    public static int b;
}
