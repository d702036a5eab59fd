package com.android.inputmethod.latin;

import android.inputmethodservice.InputMethodService;
import android.view.View;
import android.view.inputmethod.InputConnection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import event.KeyboardEvent;
import manager.BoardManager;
import shared.KeyboardState;
import theme.ThemeManager;
import theme.ThemeObserver;

/** The keyboard service: the boards of BoardManager; commits the text of KeyboardEvent 17. */
public class LatinIME extends InputMethodService implements ThemeObserver.Listener {
    /** The running keyboard. */
    public static LatinIME instance;
    /** The boards' container. */
    public BoardManager.Container container;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        EventBus.getDefault().register(this);
        ThemeManager.Holder.INSTANCE.registerListener(this);
        // Each new system clip goes into the keyboard's clipboard history.
        clipboard.ClipboardStore.getInstance().listen(this);
        // The keyboard is loaded: its language starts at its first subtype's.
        if (KeyboardState.instance.current == null) {
            KeyboardState.instance.setCurrent(this, "en_US");
        }
    }

    @Override
    public View onCreateInputView() {
        container = BoardManager.createContainer(this);
        return container;
    }

    @Subscribe
    public void onKeyboardEvent(KeyboardEvent event) {
        InputConnection connection = getCurrentInputConnection();
        if (event.code == 17 && connection != null) {
            connection.commitText(event.text, 1);
        }
    }

    @Override
    public void onThemeChanged() {
        if (container != null) {
            container.reloadInputBoard();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
