/*
 * Shows the stored clipboard entries as a vertical, swipeable list inside a themed keyboard page,
 * and turns a tap on an entry's text into a keyboard event carrying that text. The constructor
 * wires up the list and attaches a swipe menu helper. It then copies the entries from the
 * clipboard store into items and sorts them; the adapter reads items for its row count and each
 * binding. Each row's buttons get listeners that capture the adapter and the bind-time position,
 * and the pin listener reorders items in place and notifies the adapter. updateEmptyView has to be
 * called after items changes so the empty label stays in step.
 */
package app.settings;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.golden.dollar.drops.R;
import com.bralerix.model.app.ClipBoardItem;

import java.util.ArrayList;
import java.util.Collections;

import action.ContentActionListener;
import basepage.ThemePageAdapter;
import clipboard.ClipboardStore;
import event.KeyboardEvent;

import org.greenrobot.eventbus.EventBus;

import swipe.SwipeCallback;
import swipe.SwipeMenuHelper;
import swipe.SwipeScrollListener;
import task.HolderTask;
import theme.ThemeManager;
import util.ScreenUtils;

public final class ClipboardPage extends ThemePageAdapter implements View.OnClickListener {
    public Context context;
    public AppCompatTextView emptyView;
    /**
     * Filled from the store once in the constructor and sorted by the entries' natural order; the
     * adapter reads it by position and the pin listener reorders it in place.
     */
    public ArrayList<ClipBoardItem> items;
    public LinearLayoutManager layoutManager;
    public ClipboardAdapter adapter;
    /**
     * Singleton store the entries are read from; the pin listener writes changed entries back to
     * it through update.
     */
    public ClipboardStore clipboardManager;

    public ClipboardPage(Context context, View view) {
        super(view);
        this.context = context;
        this.clipboardManager = ClipboardStore.getInstance();

        View root = (View) rootView;
        RecyclerView recyclerView = root.findViewById(R.id.coverflow);
        emptyView = root.findViewById(R.id.tv_clipboard_empty);
        ThemeManager themeManager = ThemeManager.Companion.instance;
        // The theme's suggestion colour, with 0 as the fallback, tints the empty label.
        int textColor = themeManager.getColor("colorSuggested", 0);
        emptyView.setTextColor(textColor);

        layoutManager = new LinearLayoutManager(this.context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ClipboardAdapter();
        recyclerView.setAdapter(adapter);

        SwipeCallback simpleCallback = new SwipeCallback();
        SwipeMenuHelper swipeHelper = new SwipeMenuHelper(simpleCallback);
        // Attach the swipe helper to the list, detaching it from any previous list first
        RecyclerView attached = swipeHelper.recyclerView;
        // The rebinding runs only when the helper is not already on this list; when it is on
        // another list, every listener and decoration it added there is taken off first.
        if (attached != recyclerView) {
            if (attached != null) {
                attached.removeItemDecoration(swipeHelper);
                swipeHelper.recyclerView.removeOnItemTouchListener(swipeHelper.itemTouchListener);
                swipeHelper.recyclerView.removeOnChildAttachStateChangeListener(swipeHelper);
                // Each pending recover animation has its view restored through the callback before
                // the list of animations is cleared.
                int size = swipeHelper.recoverAnimations.size();
                while (--size >= 0) {
                    SwipeMenuHelper.RecoverAnimation animation =
                            (SwipeMenuHelper.RecoverAnimation) swipeHelper.recoverAnimations.get(0);
                    swipeHelper.callback.clearView(animation.viewHolder);
                }
                swipeHelper.recoverAnimations.clear();
                // The velocity tracker is recycled and dropped so a new one is created for the
                // next list.
                VelocityTracker velocityTracker = swipeHelper.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    swipeHelper.velocityTracker = null;
                }
            }
            swipeHelper.recyclerView = recyclerView;
            Resources resources = recyclerView.getResources();
            // Escape and maximum swipe velocities come from dimension resources and the touch slop
            // from the device configuration, so swipe thresholds follow the screen density.
            swipeHelper.swipeEscapeVelocity = resources.getDimension(com.applovin.sdk.R.dimen.item_touch_helper_swipe_escape_velocity);
            swipeHelper.maxSwipeVelocity = resources.getDimension(com.applovin.sdk.R.dimen.item_touch_helper_swipe_escape_max_velocity);
            swipeHelper.touchSlop = ViewConfiguration.get(swipeHelper.recyclerView.getContext()).getScaledTouchSlop();
            // The helper draws as an item decoration and receives touches, child attach events and
            // scrolls from the list.
            swipeHelper.recyclerView.addItemDecoration(swipeHelper);
            swipeHelper.recyclerView.addOnItemTouchListener(swipeHelper.itemTouchListener);
            swipeHelper.recyclerView.addOnChildAttachStateChangeListener(swipeHelper);
            swipeHelper.recyclerView.addOnScrollListener(new SwipeScrollListener(swipeHelper));
        }
        swipeHelper.mode = 2;

        // A new list holding the store's entries, so sorting here and reordering by the pin
        // listener change only this page's order; Collections.sort needs ClipBoardItem to be
        // Comparable.
        items = new ArrayList<>(clipboardManager.getItems());
        Collections.sort(items);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // Runs after items is filled so the empty label matches the first content.
        updateEmptyView();
    }

    /**
     * Shows the empty label when items is null or has no entries and hides it (GONE) otherwise;
     * does nothing while emptyView is null.
     */
    public void updateEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(items == null || items.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if (context == null) {
            return;
        }
        int i = view.getId();
        if (i == R.id.tv1) {
            // The entry text comes from the view's tag; a missing or empty tag sends nothing.
            String item = (String) view.getTag();
            if (TextUtils.isEmpty(item)) {
                return;
            }
            // Posted on the default EventBus as a KeyboardEvent with code 17 for its subscribers.
            KeyboardEvent event = new KeyboardEvent(17, item);
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Holds one row's views; the swipe helper is given the container as the view to slide, the
     * text as the touch view and a menu width of 144 dp converted to pixels.
     */
    public static final class ClipboardViewHolder extends RecyclerView.ViewHolder implements SwipeMenuHelper.SwipeableHolder {
        public final TextView textView;
        public final View container;
        public View topButton;
        public View shareButton;
        public View removeButton;
        public View slideView;
        public View topIcon;
        public View buttonSplit;

        public ClipboardViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.rl_clipboard_item);
            textView = itemView.findViewById(R.id.tv1);
            topButton = itemView.findViewById(R.id.button_top);
            shareButton = itemView.findViewById(R.id.button_share);
            removeButton = itemView.findViewById(R.id.button_remove);

            slideView = itemView.findViewById(R.id.slide);
            topIcon = itemView.findViewById(R.id.iv_clipboard_item_top);
            buttonSplit = itemView.findViewById(R.id.view_button_split);
        }

        @Override
        public View getSwipeView() {
            return container;
        }

        @Override
        public View getTouchView() {
            return textView;
        }

        @Override
        public float getMenuWidth() {
            return ScreenUtils.dpToPx(itemView.getContext(), 144);
        }
    }

    public final class ClipboardAdapter extends RecyclerView.Adapter {
        // Outer page, used by the item click listeners
        final ClipboardPage page = ClipboardPage.this;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflated with attachToRoot false because RecyclerView adds the row itself.
            View view = LayoutInflater.from(ClipboardPage.this.context).inflate(R.layout.setting_clipboard_item, viewGroup, false);
            return new ClipboardViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // A null items list shows as zero rows.
            if (items == null) {
                return 0;
            }
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
            final ClipboardViewHolder holder = (ClipboardViewHolder) viewHolder;
            final ClipBoardItem clipboardItem = items == null || i >= items.size() ? null : items.get(i);
            // A null content is shown as an empty string, so the click, share and text listeners
            // never receive null text.
            String itemContent = clipboardItem.getContent() == null ? "" : clipboardItem.getContent();
            holder.textView.setText(itemContent);
            holder.textView.setOnClickListener(new ClipboardTextClickListener(this, itemContent));

            holder.textView.post(new HolderTask(holder, 4));

            // Listeners capture the bind-time position i and are rebuilt on every bind, so the
            // range-changed notifications after a pin change refresh them with the new positions.
            holder.topButton.setOnClickListener(new ClipboardTopClickListener(this, clipboardItem, i));
            holder.removeButton.setOnClickListener(new ClipboardRemoveClickListener(this, i));
            holder.shareButton.setOnClickListener(new ContentActionListener(this, itemContent, 1));

            int topVisibility;
            // Pinned rows show the pin icon, a gray background and the button divider. Unpinned
            // rows clear the background to null so a recycled row does not keep the gray.
            if (clipboardItem.isTop()) {
                holder.topIcon.setVisibility(View.VISIBLE);
                holder.container.setBackgroundColor(context.getResources().getColor(R.color.top_gray_background));
                topVisibility = View.VISIBLE;
            } else {
                holder.topIcon.setVisibility(View.GONE);
                holder.container.setBackground(null);
                topVisibility = View.GONE;
            }
            holder.buttonSplit.setVisibility(topVisibility);
        }
    }
}
