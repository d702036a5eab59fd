package dictionary;

/**
 * Constants of the personal dictionary screen.
 */
public final class DictionaryConstants {
    /** Dictionary mode: 0 = the system's user dictionary. */
    public static int MODE = 0;
}
