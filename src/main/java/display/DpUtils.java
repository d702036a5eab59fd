package display;

/** Another name of {@link util.ScreenUtils}. */
public final class DpUtils extends util.ScreenUtils {
}
