package tab;

import android.graphics.Color;

import kotlin.Pair;

/**
 * Home tab text styles: colours and sizes (selected, unselected).
 */
public final class TabStyles {
    public static final Pair<Float, Float> textSizes = new Pair<>(16f, 14f);

    public static Pair<Integer, Integer> colors() {
        return new Pair<>(0xFFFFD54F, Color.WHITE);
    }
}
