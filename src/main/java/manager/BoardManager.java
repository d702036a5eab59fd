package manager;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.golden.dollar.drops.R;

import java.util.EnumMap;

import app.settings.ClipboardPage;
import app.settings.LayoutMenuPage;
import app.settings.ThemeSettingsPage;
import app.zallerio.ZalleRioPanel;
import board.BoardType;
import input.InputBoard;
import keyboardlayout.LayoutNotifier;
import util.ToastHelper;

/** The keyboard's boards, stacked in one container (the input view of LatinIME). */
public final class BoardManager {
    private static final EnumMap<BoardType, View> boards = new EnumMap<>(BoardType.class);
    private static Container container;

    /** The container of the boards; the input board lies at the bottom. */
    public static final class Container extends FrameLayout {
        public Container(Context context) {
            super(context);
        }

        public void refresh() {
            requestLayout();
            invalidate();
        }

        /** Reloads the input board. */
        public void reloadInputBoard() {
            closeBoard(BoardType.BOARD_INPUT);
            showBoard(BoardType.BOARD_INPUT, null);
        }
    }

    /** A new container for the input view, showing the input board. */
    public static Container createContainer(Context context) {
        boards.clear();
        container = new Container(context);
        showBoard(BoardType.BOARD_INPUT, null);
        return container;
    }

    public static Container getContainer() {
        return container;
    }

    /** Shows the board of this type, made on its first show; a View given as extra becomes the board. */
    public static void showBoard(BoardType type, Object extra) {
        if (extra instanceof View) {
            closeBoard(type);
        }
        if (container == null || boards.containsKey(type)) {
            return;
        }
        Context context = container.getContext();
        View board = extra instanceof View ? (View) extra
                : type == BoardType.BOARD_INPUT ? new InputBoard(context)
                : type == BoardType.BOARD_MENU ? createMenu(context) : null;
        if (board == null) {
            return;
        }
        boards.put(type, board);
        if (type != BoardType.BOARD_INPUT) {
            // Menus and pages lie below the menu key, which stays reachable to close them.
            FrameLayout.LayoutParams params = board.getLayoutParams() instanceof FrameLayout.LayoutParams
                    ? (FrameLayout.LayoutParams) board.getLayoutParams()
                    : new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            View menuKey = container.findViewById(R.id.menuKey);
            params.topMargin = menuKey == null ? 0 : menuKey.getHeight();
            board.setLayoutParams(params);
        }
        container.addView(board, type == BoardType.BOARD_INPUT ? 0 : -1);
        if (type == BoardType.BOARD_INPUT) {
            LayoutNotifier.notifyLayoutChanged();
        }
    }

    /** The board of this type while it is shown, else null. */
    public static Object getBoard(BoardType type) {
        return boards.get(type);
    }

    public static void closeBoard(BoardType type) {
        View board = boards.remove(type);
        if (board != null) {
            container.removeView(board);
        }
    }

    public static void showToast(int resId) {
        ToastHelper.show(resId);
    }

    public static boolean isSplitSupported() {
        return true;
    }

    /** Opens a menu page: "clipboard", "layout", "theme" or "cool_font". */
    public static void openPage(String page) {
        Context context = container.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        switch (page) {
            case "clipboard":
                view = inflater.inflate(R.layout.keyboard_menu_clipboard, container, false);
                new ClipboardPage(context, view);
                break;
            case "layout":
                view = inflater.inflate(R.layout.keyboard_menu_layout, container, false);
                new LayoutMenuPage(context, view);
                break;
            case "theme":
                view = inflater.inflate(R.layout.keyboard_menu_theme, container, false);
                new ThemeSettingsPage(context, view, LatinIME.instance);
                break;
            default:
                view = new ZalleRioPanel().createView(context);
        }
        closeBoard(BoardType.BOARD_MENU);
        showBoard(BoardType.BOARD_LAYOUT, view);
    }

    /** The menu board: the four pages; the menu key closes it. */
    private static View createMenu(Context context) {
        LinearLayout menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.WHITE);
        String[] pages = {"clipboard", "layout", "theme", "cool_font"};
        int[] titles = {R.string.menu_clipboard, R.string.menu_layout, R.string.menu_theme, R.string.menu_cool_font};
        for (int i = 0; i < pages.length; i++) {
            String page = pages[i];
            TextView entry = new TextView(context);
            entry.setText(titles[i]);
            entry.setTextColor(Color.BLACK);
            entry.setPadding(32, 24, 32, 24);
            entry.setOnClickListener(v -> openPage(page));
            menu.addView(entry);
        }
        return menu;
    }
}
