package input;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralerix.plugin.keyboard.KeyboardView;
import com.ikeyboard.theme.golden.dollar.drops.R;

import board.BoardType;
import manager.BoardManager;
import util.ScreenUtils;

/** The input board: a menu key over the current theme's keyboard. */
public class InputBoard extends LinearLayout {
    private final KeyboardView keyboard;

    public InputBoard(Context context) {
        super(context);
        setOrientation(VERTICAL);
        TextView menuKey = new TextView(context);
        menuKey.setId(R.id.menuKey);
        menuKey.setText(R.string.keyboard_menu);
        menuKey.setPadding(24, 16, 24, 16);
        // The menu key opens the menu, or closes the open menu and page to go back to typing.
        menuKey.setOnClickListener(v -> {
            if (BoardManager.getBoard(BoardType.BOARD_MENU) == null && BoardManager.getBoard(BoardType.BOARD_LAYOUT) == null) {
                BoardManager.showBoard(BoardType.BOARD_MENU, null);
            } else {
                BoardManager.closeBoard(BoardType.BOARD_MENU);
                BoardManager.closeBoard(BoardType.BOARD_LAYOUT);
            }
        });
        addView(menuKey);
        keyboard = new KeyboardView(context, null);
        addView(keyboard, LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(context, 220));
    }

    public void applyNormalLayout() {
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        keyboard.setSplitGap(0);
    }

    /** Full width, the keyboard in two halves with a fifth of the screen between them. */
    public void applySplitLayout() {
        applyNormalLayout();
        keyboard.setSplitGap(getResources().getDisplayMetrics().widthPixels / 5);
    }

    /** Narrows the board to 80% of the screen, centred and lifted 48dp off the bottom. */
    public void applyFloatLayout() {
        int width = getResources().getDisplayMetrics().widthPixels * 4 / 5;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        params.bottomMargin = ScreenUtils.dpToPx(getContext(), 48);
        setLayoutParams(params);
    }

    /** Narrows the board to 80% of the screen, at the right. */
    public void applyOneHandLayout() {
        int width = getResources().getDisplayMetrics().widthPixels * 4 / 5;
        setLayoutParams(new FrameLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT, Gravity.END));
    }
}
