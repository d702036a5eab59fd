/*
 * Checks the keyboard service end to end in Robolectric. An event posted on the default EventBus
 * commits its text into the current input connection, and the menu key opens the menu board.
 * Opening a page removes the menu, and pressing the menu key from that page closes the page.
 */
package com.android.inputmethod.latin;

import static org.junit.Assert.*;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.ikeyboard.theme.golden.dollar.drops.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import board.BoardType;
import event.KeyboardEvent;
import manager.BoardManager;

@RunWith(RobolectricTestRunner.class)
public class LatinIMETest {
    @Test
    public void inputViewCommitsClipAndOpensMenu() {
        LatinIME ime = Robolectric.setupService(LatinIME.class);
        View input = ime.onCreateInputView();
        EditText editor = new EditText(RuntimeEnvironment.getApplication());
        // Swapping in an EditText's connection lets the committed text be read back from the
        // field.
        ReflectionHelpers.setField(ime, "mStartedInputConnection", editor.onCreateInputConnection(new EditorInfo()));

        EventBus.getDefault().post(new KeyboardEvent(17, "hello"));
        assertEquals("hello", editor.getText().toString());

        // No menu board exists until the key is first pressed.
        assertNull(BoardManager.getBoard(BoardType.BOARD_MENU));
        input.findViewById(R.id.menuKey).performClick();
        assertNotNull(BoardManager.getBoard(BoardType.BOARD_MENU));
        BoardManager.openPage("layout");
        assertNull(BoardManager.getBoard(BoardType.BOARD_MENU));
        input.findViewById(R.id.menuKey).performClick();
        assertNull(BoardManager.getBoard(BoardType.BOARD_LAYOUT));
        ime.onDestroy();
    }
}
