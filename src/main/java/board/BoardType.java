package board;

/** The keyboard's boards: the input board, the menu, and the menu page shown over them. */
public enum BoardType {
    BOARD_INPUT, BOARD_MENU, BOARD_LAYOUT
}
