package keyboardlayout;

import board.BoardType;
import input.InputBoard;
import manager.BoardManager;
import setting.KeyboardSettings;

/** Applies changed layout settings to the shown input board. */
public final class LayoutNotifier {
    public static void notifyLayoutChanged() {
        InputBoard board = (InputBoard) BoardManager.getBoard(BoardType.BOARD_INPUT);
        if (board == null) {
            return;
        }
        if (KeyboardSettings.isOneHandMode()) {
            board.applyOneHandLayout();
        } else {
            board.applyNormalLayout();
        }
    }
}
