/*
 * Picks one layout for the input board by priority: one-hand beats split, split beats floating,
 * and normal applies when none of them is on.
 */
package keyboardlayout;

import board.BoardType;
import floating.FloatingManager;
import input.InputBoard;
import manager.BoardManager;
import service.ServiceManager;
import service.ServiceType;
import setting.KeyboardSettings;

/** Applies changed layout settings to the shown input board. */
public final class LayoutNotifier {
    public static void notifyLayoutChanged() {
        InputBoard board = (InputBoard) BoardManager.getBoard(BoardType.BOARD_INPUT);
        // Without a shown input board the change stays only in the settings, and nothing is relaid
        // out.
        if (board == null) {
            return;
        }
        KeyboardSettings settings = (KeyboardSettings) ServiceManager.getService(ServiceType.SERVICE_SETTING);
        if (KeyboardSettings.isOneHandMode()) {
            board.applyOneHandLayout();
        } else if (settings.isSplitMode()) {
            board.applySplitLayout();
        } else if (FloatingManager.getInstance().isFloatingMode()) {
            board.applyFloatLayout();
        } else {
            board.applyNormalLayout();
        }
    }
}
