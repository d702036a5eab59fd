/*
 * Robolectric tests that drive the keyboard menu pages through a created LatinIME service. open
 * presses the menu key and switches BoardManager to a page. layout drains the main looper and lays
 * the page out at 1080x1600, so that RecyclerView rows exist. The tests cover clipboard pin,
 * share, remove and paste, and the four layout modes kept across a service restart. They also
 * cover the theme rows and cool fonts loaded from a local ThemeServer. Each test starts with a
 * fresh input view and destroys the service afterwards.
 */
package app.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zallerio.PopularZalleRioAdapter;
import board.BoardType;
import clipboard.ClipboardStore;
import com.android.inputmethod.latin.LatinIME;
import com.bralerix.menu.model.Item;
import com.bralerix.request.RequestManager;
import com.bralerix.zallerio.model.ZalleRioActionItem;
import com.bralerix.zallerio.model.ZalleRioItem;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.ikeyboard.theme.golden.dollar.drops.R;
import common.CoolFontManager;
import floating.FloatingManager;
import java.util.List;
import manager.BoardManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import setting.KeyboardSettings;
import theme.ThemeManager;
import themeserver.ThemeServer;

/** The keyboard menu's pages, from LatinIME. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardMenuPagesTest {
    private LatinIME ime;

    @Before
    public void startKeyboard() {
        ime = Robolectric.buildService(LatinIME.class).create().get();
        // onCreateInputView builds ime.container, which open needs in order to find the menu key.
        ime.onCreateInputView();
    }

    @After
    public void stopKeyboard() {
        ime.onDestroy();
    }

    private View open(String page) {
        ime.container.findViewById(R.id.menuKey).performClick();
        BoardManager.openPage(page);
        return layout();
    }

    private View layout() {
        // Idling the main looper runs posted work before measuring. An exact 1080x1600 layout
        // makes RecyclerView bind its rows, so that card can find them.
        shadowOf(Looper.getMainLooper()).idle();
        View page = (View) BoardManager.getBoard(BoardType.BOARD_LAYOUT);
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 1600);
        return page;
    }

    private static View card(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String clip(RecyclerView list, int position) {
        return ((TextView) card(list, position).findViewById(R.id.tv1)).getText().toString();
    }

    private static Intent nextActivity() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Activities started from the keyboard service need FLAG_ACTIVITY_NEW_TASK, so every start
        // read through this helper is checked for it.
        assertNotEquals(0, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Test
    public void clipboardPinShareRemovePaste() {
        assertEquals(View.VISIBLE, open("clipboard").findViewById(R.id.tv_clipboard_empty).getVisibility());
        ClipboardManager system = (ClipboardManager) ime.getSystemService(ime.CLIPBOARD_SERVICE);
        // Six clips, a to f, are copied; the newest, f, is listed first.
        for (String text : new String[] {"a", "b", "c", "d", "e", "f"}) {
            system.setPrimaryClip(ClipData.newPlainText("", text));
        }
        View page = open("clipboard");
        assertEquals(View.GONE, page.findViewById(R.id.tv_clipboard_empty).getVisibility());
        RecyclerView list = page.findViewById(R.id.coverflow);
        assertEquals("f", clip(list, 0));
        // Position 5 holds the oldest unpinned clip, and pinning it puts it at the top. After the
        // first pass the list is a, f, e, d, c, b; after five passes it is e, d, c, b, a, f.
        for (int pin = 0; pin < 5; pin++) {
            card(list, 5).findViewById(R.id.button_top).performClick();
            layout();
            assertEquals("abcde".substring(pin, pin + 1), clip(list, 0));
        }
        // A sixth pin, on f, is refused with the five-clip limit toast.
        card(list, 5).findViewById(R.id.button_top).performClick();
        assertEquals("You can pin up to 5 clips", ShadowToast.getTextOfLatestToast());

        // Sharing goes through a chooser whose wrapped intent carries the clip text as EXTRA_TEXT.
        card(list, 5).findViewById(R.id.button_share).performClick();
        Intent chooser = nextActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("f", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // Removing e from the top leaves d first, with five clips in both the adapter and
        // ClipboardStore.
        card(list, 0).findViewById(R.id.button_remove).performClick();
        layout();
        assertEquals("d", clip(list, 0));
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(5, ClipboardStore.getInstance().getItems().size());

        EditText editor = new EditText(ime);
        // The private input connection is replaced with one from a plain EditText, so a tap on the
        // clip text commits into that field.
        ReflectionHelpers.setField(ime, "mStartedInputConnection", editor.onCreateInputConnection(new EditorInfo()));
        card(list, 0).findViewById(R.id.tv1).performClick();
        assertEquals("d", editor.getText().toString());
    }

    @Test
    public void eachLayoutBoxSwitchesKeepsAndMarks() {
        // Each pair is a mode box and its selected mark. normal comes last, so the board must end
        // in the layout it started with.
        int[][] boxes = {{R.id.split, R.id.split_selected}, {R.id.one_hand, R.id.one_hand_selected},
                {R.id.fl_float, R.id.float_selected}, {R.id.normal, R.id.normal_selected}};
        java.util.Set<String> layouts = new java.util.HashSet<>();
        String start = boardLayout();
        for (int[] box : boxes) {
            open("layout").findViewById(box[0]).performClick();
            // At most one mode flag is on: the one matching the box clicked, and none for normal.
            assertEquals(box[0] == R.id.split, new KeyboardSettings().isSplitMode());
            assertEquals(box[0] == R.id.one_hand, KeyboardSettings.isOneHandMode());
            assertEquals(box[0] == R.id.fl_float, FloatingManager.getInstance().isFloatingMode());
            String layout = boardLayout();
            // Every mode must give a different layout string; a repeated string makes add return
            // false.
            assertTrue(layouts.add(layout));
            ime.onDestroy(); // a re-created service shows the kept mode
            startKeyboard();
            assertEquals(layout, boardLayout());
            View page = open("layout");
            assertTrue(page.findViewById(box[0]).isActivated());
            assertEquals(View.VISIBLE, page.findViewById(box[1]).getVisibility());
        }
        assertEquals(start, boardLayout());
    }

    /** The input board's width, gravity and bottom margin, and its keyboard's split gap. */
    private static String boardLayout() {
        android.view.ViewGroup board = (android.view.ViewGroup) BoardManager.getBoard(BoardType.BOARD_INPUT);
        android.widget.FrameLayout.LayoutParams params = (android.widget.FrameLayout.LayoutParams) board.getLayoutParams();
        return params.width + " " + params.gravity + " " + params.bottomMargin + " "
                + ReflectionHelpers.getField(board.getChildAt(1), "splitGap");
    }

    @Test
    public void themeMenuRowsApplyAndRefresh() {
        ThemeManager manager = ThemeManager.Companion.instance;
        // The custom themes are cleared and the manager refreshed to give a known start; they are
        // cleared again at the end.
        manager.customThemeList.clear();
        manager.refresh(null);
        View page = open("theme");
        RecyclerView custom = page.findViewById(R.id.customizedThemesRV);
        RecyclerView my = page.findViewById(R.id.myThemesRV);
        RecyclerView online = page.findViewById(R.id.onlineThemesRV);
        assertEquals(1, online.getAdapter().getItemCount());
        assertEquals(4, my.getAdapter().getItemCount());
        card(online, 0).performClick();
        assertEquals("com.bralerix.ui.MainActivity", nextActivity().getComponent().getClassName());
        for (int i = 0; i < 11; i++) {
            card(custom, 0).performClick();
            assertEquals("com.bralerix.ui.tryout.TryoutKeyboardActivity", nextActivity().getComponent().getClassName());
        }
        // Right after the eleven taps the custom row still shows one item. It reads 12 only after
        // a my-theme row is applied and the page is laid out again.
        assertEquals(1, custom.getAdapter().getItemCount());

        // Row 3 of my themes applies Night; afterwards only its selected mark is visible, while
        // row 1's stays hidden.
        card(my, 3).performClick();
        assertEquals("Night", manager.currentTheme.name);
        layout();
        assertEquals(12, custom.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, card(my, 3).findViewById(R.id.selected).getVisibility());
        assertEquals(View.GONE, card(my, 1).findViewById(R.id.selected).getVisibility());
        manager.customThemeList.clear();
    }

    private List<Item> popularFonts(int atLeast) throws InterruptedException {
        RecyclerView popular = open("cool_font").findViewById(R.id.rvPopular);
        List<Item> items = ((PopularZalleRioAdapter) popular.getAdapter()).items;
        // Polls up to 500 times at 10 ms, about 5 s. It stops early once enough items arrive or
        // any toast appears.
        for (int i = 0; i < 500 && items.size() < atLeast && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            layout();
        }
        return items;
    }

    @Test
    public void coolFontsFromServerMinusLocalWithMore() throws Exception {
        // Port 0 lets the server pick a free port, and the base URL sends requests there.
        ThemeServer server = ThemeServer.start(0);
        RequestManager.setBaseUrl(server.baseUrl());
        List<Item> fonts = popularFonts(12);
        assertEquals(12, fonts.size());
        // The twelfth entry is an action item, not a font row.
        assertTrue(fonts.get(11) instanceof ZalleRioActionItem);
        card(layout().findViewById(R.id.rvPopular), 1).performClick();
        assertEquals("Bold", CoolFontManager.getInstance().getCurrentFont());
        ZalleRioResouce sameLook = new ZalleRioResouce(); // a second local font that looks like Bold
        sameLook.mName = "Bold copy";
        sameLook.mPreview = CoolFontManager.getInstance().getFont("Bold").mPreview;
        // After Bold and a local font with Bold's preview are applied, the list must shrink from
        // 12 to 10, with Italic at position 1 and four local fonts.
        CoolFontManager.getInstance().apply(sameLook);

        fonts = popularFonts(10);
        assertEquals(10, fonts.size());
        assertEquals("Italic", ((ZalleRioItem) fonts.get(1)).resource.mName);
        assertEquals(4, ((RecyclerView) layout().findViewById(R.id.rvMyZalleRio)).getAdapter().getItemCount());

        // With the server stopped, a reload ends with the network error toast and one item; the
        // toast ends the poll before two items arrive.
        server.stop();
        assertEquals(1, popularFonts(2).size());
        assertEquals("Network error, please try again", ShadowToast.getTextOfLatestToast());
    }
}
