/*
 * Keeps a clipboard history as a JSON list of ClipBoardItem in shared preferences. listen
 * registers the single instance with the system clipboard, and each new non-empty clip is moved or
 * added to the front with a fresh timestamp. Every read and write goes through the stored JSON, so
 * getItems returns a new list on each call. update and remove find entries by content.
 */
package clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bralerix.model.app.ClipBoardItem;
import com.bralerix.plugin.manager.App;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * The keyboard's clipboard history, kept in preferences; the keyboard service adds each new system clip.
 */
public final class ClipboardStore implements ClipboardManager.OnPrimaryClipChangedListener {
    private static final ClipboardStore INSTANCE = new ClipboardStore();
    /**
     * The runtime type Gson needs to build an ArrayList of ClipBoardItem rather than a list of
     * generic maps.
     */
    private static final Type LIST = TypeToken.getParameterized(ArrayList.class, ClipBoardItem.class).getType();
    private static final Gson GSON = new Gson();
    private ClipboardManager clipboard;

    public static ClipboardStore getInstance() {
        return INSTANCE;
    }

    /** Adds each clip the system clipboard gets from now on. */
    public void listen(Context context) {
        // Calling listen again first unregisters from the old manager, so each clip is not added
        // twice.
        if (clipboard != null) {
            clipboard.removePrimaryClipChangedListener(this);
        }
        clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.addPrimaryClipChangedListener(this);
    }

    @Override
    public void onPrimaryClipChanged() {
        ClipData clip = clipboard.getPrimaryClip();
        // Only the clip's first item is read; coerceToText turns a URI or intent item into text.
        CharSequence text = clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).coerceToText(App.getContext());
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ArrayList<ClipBoardItem> items = getItems();
        int index = indexOf(items, text.toString());
        // A clip already in the list is taken out and reinserted, so content stays unique. For
        // example, copying A, then B, then A again leaves [A, B], and the existing A item, with
        // its pin, is kept.
        ClipBoardItem item = index >= 0 ? items.remove(index) : new ClipBoardItem(text.toString(), 0);
        item.setTimestamp(System.currentTimeMillis());
        // Newest first, so clips with the same timestamp still sort newest first.
        items.add(0, item);
        save(items);
    }

    public ArrayList<ClipBoardItem> getItems() {
        // A missing key reads as an empty list.
        return GSON.fromJson(prefs().getString("items", "[]"), LIST);
    }

    /** Keeps the changed pin or timestamp of this clip. */
    public void update(ClipBoardItem item) {
        ArrayList<ClipBoardItem> items = getItems();
        int index = indexOf(items, item.getContent());
        // A clip that is not in the stored list is ignored, not added.
        if (index >= 0) {
            items.set(index, item);
            save(items);
        }
    }

    public void remove(ClipBoardItem item) {
        ArrayList<ClipBoardItem> items = getItems();
        int index = indexOf(items, item.getContent());
        if (index >= 0) {
            items.remove(index);
            save(items);
        }
    }

    private static int indexOf(ArrayList<ClipBoardItem> items, String content) {
        for (int i = 0; i < items.size(); i++) {
            if (TextUtils.equals(items.get(i).getContent(), content)) {
                return i;
            }
        }
        return -1;
    }

    private void save(ArrayList<ClipBoardItem> items) {
        prefs().edit().putString("items", GSON.toJson(items)).apply();
    }

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("clipboard_store", Context.MODE_PRIVATE);
    }
}
