/*
 * Builds the keyboard layout menu with four choices (normal, split, one-handed and floating),
 * tinted with the theme's suggestion colour, and marks the active mode. The active mode is checked
 * in this order: one-handed from KeyboardSettings, then split from the setting service (only when
 * split is supported), then floating from FloatingManager, and otherwise normal. onClick turns off
 * the other modes that are on, turns on the chosen one, and reloads or refreshes the input board
 * as needed. Several paths end in reset, which drops the four option views and closes the menu and
 * layout boards. After that, further taps hit the null check and only call reset again.
 */
package app.settings;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.golden.dollar.drops.R;
import com.bralerix.event.app.EventTracker;
import com.bralerix.ikeyboarduirestruct.pageddragdropgrid.SettingsLinearLayout;

import basepage.ThemePageAdapter;
import board.BoardType;
import floating.FloatingManager;
import input.InputBoard;
import keyboardlayout.LayoutNotifier;
import manager.BoardManager;
import service.ServiceManager;
import service.ServiceType;
import setting.KeyboardSettings;
import theme.ThemeManager;
import util.ScreenUtils;

public final class LayoutMenuPage extends ThemePageAdapter implements View.OnClickListener {
    public Context context;
    public LatinIME latinIme;

    public ViewGroup normalBox;
    public ViewGroup splitBox;
    public ViewGroup oneHandBox;
    public ViewGroup floatBox;

    public AppCompatTextView normalText;
    public AppCompatTextView splitText;
    public AppCompatTextView oneHandText;
    public AppCompatTextView floatText;

    public AppCompatImageView normalImg;
    public AppCompatImageView splitImg;
    public AppCompatImageView oneHandImg;
    public AppCompatImageView floatImg;

    public int accentColor;
    /**
     * When false, the split option is hidden and split is never shown as active.
     */
    public boolean supportsSplit;

    public LayoutMenuPage(Context context, View view) {
        super(view);
        this.context = context;
        this.latinIme = LatinIME.instance;

        // The page view must be a SettingsLinearLayout, or this cast throws.
        View root = (SettingsLinearLayout) view;
        normalBox = root.findViewById(androidx.core.R.id.normal);
        splitBox = root.findViewById(R.id.split);
        oneHandBox = root.findViewById(R.id.one_hand);
        floatBox = root.findViewById(R.id.fl_float);

        normalText = root.findViewById(R.id.normal_text);
        splitText = root.findViewById(R.id.split_text);
        oneHandText = root.findViewById(R.id.one_hand_text);
        floatText = root.findViewById(R.id.float_text);

        normalImg = root.findViewById(R.id.normal_img);
        splitImg = root.findViewById(R.id.split_img);
        oneHandImg = root.findViewById(R.id.one_hand_img);
        floatImg = root.findViewById(R.id.float_img);

        normalBox.setOnClickListener(this);
        splitBox.setOnClickListener(this);
        oneHandBox.setOnClickListener(this);
        floatBox.setOnClickListener(this);

        // Read once here; onClick does not check it again.
        supportsSplit = BoardManager.isSplitSupported();
        ThemeManager themeManager = ThemeManager.Companion.instance;
        accentColor = themeManager.getColor("colorSuggested", 0);
        normalText.setTextColor(accentColor);
        splitText.setTextColor(accentColor);
        oneHandText.setTextColor(accentColor);
        floatText.setTextColor(accentColor);

        setIcon(normalImg, R.drawable.menu_layout_normal);
        setIcon(splitImg, R.drawable.menu_layout_slip);
        setIcon(oneHandImg, R.drawable.menu_layout_one_hand);
        setIcon(floatImg, R.drawable.menu_layout_float);

        KeyboardSettings settings = (KeyboardSettings) ServiceManager.getService(ServiceType.SERVICE_SETTING);
        // All four are deactivated first so exactly one is activated below.
        normalBox.setActivated(false);
        splitBox.setActivated(false);
        oneHandBox.setActivated(false);
        floatBox.setActivated(false);
        if (!supportsSplit) {
            splitBox.setVisibility(View.GONE);
        }
        // The selected marker gets a 35 dp margin on each side in the large layout and 12 dp
        // otherwise.
        int margin = KeyboardSettings.isLargeLayout()
                ? ScreenUtils.dpToPx(context, 35)
                : ScreenUtils.dpToPx(context, 12);

        // Falls back to the normal marker when no other mode matches.
        int activeId = R.id.normal_selected;
        if (KeyboardSettings.isOneHandMode()) {
            oneHandBox.setActivated(true);
            activeId = R.id.one_hand_selected;
        } else if (supportsSplit && settings.isSplitMode()) {
            splitBox.setActivated(true);
            activeId = R.id.split_selected;
        } else if (FloatingManager.getInstance().isFloatingMode()) {
            floatBox.setActivated(true);
            activeId = R.id.float_selected;
        } else {
            normalBox.setActivated(true);
        }

        // Only the active mode's marker is made visible; its margin params are replaced on all
        // four sides.
        View activeView = root.findViewById(activeId);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) activeView.getLayoutParams();
        lp.setMargins(margin, margin, margin, margin);
        activeView.setLayoutParams(lp);
        activeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Without a context, or once reset has cleared the boxes, a tap only closes the boards.
        if (context == null) {
            reset();
            return;
        }

        if (normalBox == null || splitBox == null || oneHandBox == null || floatBox == null) {
            reset();
            return;
        }

        normalBox.setActivated(false);
        splitBox.setActivated(false);
        oneHandBox.setActivated(false);
        floatBox.setActivated(false);

        // Captured before any change so each branch knows whether one-handed mode was on at the
        // time of the tap.
        boolean oneHandLayout = KeyboardSettings.isOneHandMode();
        view.setActivated(true);
        KeyboardSettings settings = (KeyboardSettings) ServiceManager.getService(ServiceType.SERVICE_SETTING);
        // clipboardVisibility holds the tapped option's view id.
        int clipboardVisibility = view.getId();
        if (clipboardVisibility == androidx.core.R.id.normal) {
            EventTracker.track(latinIme, "keyboard_menu_layout", "normal", "item");
            // While floating, turning floating off is all this branch does; it returns without
            // calling reset.
            if (FloatingManager.getInstance().isFloatingMode()) {
                FloatingManager.getInstance().setFloatingMode(false);
                return;
            }
            // Leaving one-handed mode reloads the input board, shows it and applies the normal
            // layout to it when it can be fetched.
            if (oneHandLayout) {
                KeyboardSettings.setOneHandMode(false);
                LatinIME.instance.container.reloadInputBoard();
                BoardType boardKey = BoardType.BOARD_INPUT;
                BoardManager.showBoard(boardKey, null);
                InputBoard keyboardPage = (InputBoard) BoardManager.getBoard(boardKey);
                if (keyboardPage != null) {
                    keyboardPage.applyNormalLayout();
                }
            }
            // Clearing split mode notifies layout listeners and refreshes the board container.
            if (settings.isSplitMode()) {
                settings.setSplitMode(false);
                LayoutNotifier.notifyLayoutChanged();
                BoardManager.getContainer().refresh();
            }
        } else if (clipboardVisibility == R.id.split) {
            // Tapping split while already split only closes the boards.
            if (settings.isSplitMode()) {
                reset();
                return;
            }
            if (FloatingManager.getInstance().isFloatingMode()) {
                FloatingManager.getInstance().setFloatingMode(false);
            }
            if (oneHandLayout) {
                LatinIME.instance.container.reloadInputBoard();
                BoardType boardKey = BoardType.BOARD_INPUT;
                BoardManager.showBoard(boardKey, null);
                KeyboardSettings.setOneHandMode(false);
                InputBoard keyboardPage = (InputBoard) BoardManager.getBoard(boardKey);
                if (keyboardPage != null) {
                    keyboardPage.applyNormalLayout();
                }
            }
            // Split is set after floating and one-handed are cleared, then listeners and the
            // container are updated.
            settings.setSplitMode(true);
            LayoutNotifier.notifyLayoutChanged();
            BoardManager.getContainer().refresh();
            EventTracker.track(latinIme, "keyboard_menu_layout", "split", "item");
        } else if (clipboardVisibility == R.id.one_hand) {
            // Tapping one-handed while already one-handed does nothing, not even reset.
            if (oneHandLayout) {
                return;
            }
            EventTracker.track(latinIme, "keyboard_menu_layout", "one_hand", "item");
            // From floating mode, only the flag is set and floating is turned off; the board
            // reload below is skipped and reset is not called.
            if (FloatingManager.getInstance().isFloatingMode()) {
                KeyboardSettings.setOneHandMode(true);
                FloatingManager.getInstance().setFloatingMode(false);
                return;
            }
            if (settings.isSplitMode()) {
                settings.setSplitMode(false);
                LayoutNotifier.notifyLayoutChanged();
            }
            KeyboardSettings.setOneHandMode(true);
            LatinIME.instance.container.reloadInputBoard();
            BoardType boardKey = BoardType.BOARD_INPUT;
            BoardManager.showBoard(boardKey, null);
            InputBoard keyboardPage = (InputBoard) BoardManager.getBoard(boardKey);
            if (keyboardPage != null) {
                keyboardPage.applyOneHandLayout();
            }
        } else if (clipboardVisibility == R.id.fl_float) {
            // Tapping floating while already floating does nothing.
            if (FloatingManager.getInstance().isFloatingMode()) {
                return;
            }
            // Split and one-handed are cleared before floating is turned on.
            if (settings.isSplitMode()) {
                settings.setSplitMode(false);
                LayoutNotifier.notifyLayoutChanged();
            }
            if (oneHandLayout) {
                KeyboardSettings.setOneHandMode(false);
            }
            FloatingManager.getInstance().setFloatingMode(true);
            EventTracker.track(latinIme, "keyboard_menu_layout", "float", "item");
        }

        reset();
    }

    /**
     * Clearing the four option references sends later onClick calls down the early path; the menu
     * and layout boards are both closed.
     */
    public void reset() {
        normalBox = null;
        splitBox = null;
        oneHandBox = null;
        floatBox = null;
        BoardManager.closeBoard(BoardType.BOARD_MENU);
        BoardManager.closeBoard(BoardType.BOARD_LAYOUT);
    }

    /**
     * Does nothing for a null view. Otherwise loads the drawable without a theme and multiplies it
     * by accentColor, so white areas take the accent colour. accentColor has to be set first, as
     * the constructor does before its setIcon calls.
     */
    public void setIcon(AppCompatImageView imageView, int resId) {
        if (imageView == null) {
            return;
        }
        Drawable icon = ResourcesCompat.getDrawable(context.getResources(), resId, null);
        if (icon != null) {
            icon.setColorFilter(accentColor, PorterDuff.Mode.MULTIPLY);
            imageView.setImageDrawable(icon);
        }
    }
}
