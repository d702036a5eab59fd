package navigation;

/** launch is {@link util.Extensions#launch}. */
public final class ActivityHelper extends util.Extensions {
}
