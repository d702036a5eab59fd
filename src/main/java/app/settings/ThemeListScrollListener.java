package app.settings;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of the theme menu's rows; the rows need no work on scroll.
 */
public final class ThemeListScrollListener extends RecyclerView.OnScrollListener {
}
