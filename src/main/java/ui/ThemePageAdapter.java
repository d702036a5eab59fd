/*
 * Shows a mixed list of keyboard previews, titles, loading rows, native ads and theme pages in a
 * RecyclerView. getItemViewType maps each item to a layout resource id, and RecyclerView passes
 * that id back to onCreateViewHolder, which builds the matching holder. onBindViewHolder then
 * fills a holder only when both the holder and the item have matching types. Theme page clicks are
 * sent through onThemePageClick, which callers set after construction. Callers fill items
 * directly, since nothing here adds to it.
 */
package ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.common.widgets.RatioImageView;
import com.ikeyboard.theme.golden.dollar.drops.R;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.ThemePageItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.dataset.PageItem;
import com.bralerix.data.model.keyboard.PreviewItem;
import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;
import com.bralerix.widget.RatioCardView;

import listeners.CallbackClickListener;

import java.util.ArrayList;

import holders.LoadingViewHolder;
import holders.NativeAdViewHolder;

import kotlin.Unit;

import databinding.MoreAppsItemNoTitleBinding;
import databinding.PreviewKeyboardItemBinding;

import kotlin.jvm.functions.Function1;

import teldevik.PreviewKeyboardViewHolder;
import teldevik.ThemePageViewHolder;
import android.view.LayoutInflater;
import listeners.KeyboardApplyClickListener;

public final class ThemePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public and mutable, and the adapter never changes it, so whoever edits it must also call the
     * RecyclerView notify methods; every position passed to the callbacks indexes this list.
     */
    public final ArrayList<Item> items;

    /**
     * Read when a click happens, not when a holder is created, so setting or replacing it later
     * still reaches holders already built; while it is null, theme page clicks do nothing.
     */
    public Function1<? super ThemePageItem, Unit> onThemePageClick;

    public ThemePageAdapter() {
        super();
        this.items = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The position is valid only while items matches what RecyclerView was last told, because
        // getItemCount returns items.size().
        Item item = this.items.get(i);
        // Every branch checks both holder and item type, so a pair with no branch, such as a
        // LoadingItem in a LoadingViewHolder, falls through and binds nothing.
        if (holder instanceof PreviewKeyboardViewHolder && item instanceof PreviewItem) {
            PreviewKeyboardViewHolder previewHolder = (PreviewKeyboardViewHolder) holder;
            PreviewItem previewItem = (PreviewItem) item;

            // Receives the apply result; nothing further is done with it
            Function1<Boolean, Unit> onApplied = new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean applied) {
                    return Unit.INSTANCE;
                }
            };

            if (previewItem != null) {
                // The package name and both listeners are set before refresh() is called, so
                // refresh() sees this position's values.
                previewHolder.binding.keyboardContainer.set(previewItem.getPackageName());


                previewHolder.binding.keyboardContainer.setOnClickListener(new CallbackClickListener(onApplied, 9));

                previewHolder.binding.applyV.setOnClickListener(new KeyboardApplyClickListener(
                        onApplied,
                        4));

                previewHolder.binding.keyboardContainer.refresh();
            }
        } else if (holder instanceof holders.TitleViewHolder && item instanceof TitleItem) {
            ((holders.TitleViewHolder) holder).bind((TitleItem) item);
        } else if (holder instanceof ThemePageViewHolder && item instanceof ThemePageItem) {
            ThemePageViewHolder themeHolder = (ThemePageViewHolder) holder;
            ThemePageItem themeItem = (ThemePageItem) item;

            PageItem pageItem = themeItem.getPageItem();

            String imageUrl;
            String thumbUrlGif = pageItem.getThumbUrlGif();
            // A null or empty GIF URL picks the static thumbnail; for example "" gives
            // getThumbUrl(), while any non-empty value is used as is.
            if (thumbUrlGif == null || thumbUrlGif.length() == 0) {
                // Khi gifTheme empty thi dung anh tinh
                imageUrl = pageItem.getThumbUrl();
            } else {
                // with gifTheme: dung anh gif
                imageUrl = pageItem.getThumbUrlGif();
            }

            // into() on the ImageView replaces any earlier Glide request for that view, so a
            // recycled holder does not finish loading the previous position's image; the
            // placeholder shows until the load completes.
            RequestBuilder request = Glide.with(themeHolder.itemView.getContext()).load(imageUrl);
            ((RequestBuilder) request.placeholder(R.drawable.promotion_theme_placeholder)).into(themeHolder.binding.previewIV);

            // A new listener is made on each bind with this holder and this position's item, so a
            // recycled view reports the item it now shows.
            themeHolder.binding.previewIV.setOnClickListener(new handlers.ThemeItemClickListener(themeHolder, themeItem, 2));

        } else if (holder instanceof NativeAdViewHolder && item instanceof NativeAdItem) {
            ((NativeAdViewHolder) holder).bind(((NativeAdItem) item).getAd());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each viewType is a layout id returned by getItemViewType, so each case matches one item
        // class; ad_placeholder_item and any other id go to default.
        switch (viewType) {
            case R.layout.loading_item:
                return LoadingViewHolder.Companion.create(parent);
            case R.layout.native_ad_item:
                return NativeAdViewHolder.Companion.create(parent);
            case R.layout.preview_keyboard_item: {
                // attachToRoot is false because RecyclerView attaches the holder's view itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.preview_keyboard_item, parent, false);
                // Id of the first required child view that turns out to be missing
                int missingId = R.id.KeyboardContainer;
                KeyboardPreviewView keyboardContainer = ViewBindings.findChildViewById(view,
                        R.id.KeyboardContainer);
                if (keyboardContainer != null) {
                    missingId = R.id.applyV;
                    RippleTextView applyView = ViewBindings.findChildViewById(view, R.id.applyV);
                    if (applyView != null) {
                        missingId = R.id.keyPopupTV;
                        if (ViewBindings.findChildViewById(view, R.id.keyPopupTV) != null) {
                            missingId = R.id.keyboardBackgroundIV;
                            if (ViewBindings.findChildViewById(view, R.id.keyboardBackgroundIV) != null) {
                                missingId = R.id.keyboardView;
                                if (ViewBindings.findChildViewById(view, R.id.keyboardView) != null) {
                                    missingId = R.id.moreOptionIV;
                                    if (ViewBindings.findChildViewById(view, R.id.moreOptionIV) != null) {
                                        // The cast is reached only after the six lookups above
                                        // succeed; a layout whose root is not a ConstraintLayout
                                        // throws ClassCastException rather than the missing-view
                                        // error.
                                        ConstraintLayout rootLayout = (ConstraintLayout) view;
                                        // stickerIV, like keyPopupTV, keyboardBackgroundIV,
                                        // keyboardView and moreOptionIV, must exist but is not
                                        // kept; the binding holds only the root, container, apply
                                        // view and stripe view.
                                        if (ViewBindings.findChildViewById(view, R.id.stickerIV) != null) {
                                            FrameLayout stripeView = ViewBindings.findChildViewById(view,
                                                    R.id.stripeView);
                                            if (stripeView != null) {
                                                PreviewKeyboardItemBinding binding = new PreviewKeyboardItemBinding(
                                                        rootLayout, keyboardContainer, applyView, stripeView);
                                                return new PreviewKeyboardViewHolder(binding);
                                            }
                                            missingId = R.id.stripeView;
                                        } else {
                                            missingId = R.id.stickerIV;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns the id into its
                // resource name for the message.
                throw new NullPointerException(
                        "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case R.layout.more_apps_item_no_title: {
                // Built per holder, but it reads onThemePageClick at each click, so the current
                // listener is used.
                Function1<ThemePageItem, Unit> onItemClick = new Function1<ThemePageItem, Unit>() {
                    @Override
                    public Unit invoke(ThemePageItem themePageItem) {
                        ThemePageItem it = themePageItem;
                        Function1<? super ThemePageItem, Unit> onThemePageClickListener = onThemePageClick;
                        if (onThemePageClickListener != null) {
                            onThemePageClickListener.invoke(it);
                        }
                        return Unit.INSTANCE;
                    }
                };
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_apps_item_no_title, parent, false);
                RatioImageView previewImage = ViewBindings.findChildViewById(view, R.id.previewIV);
                if (previewImage == null) {
                    throw new NullPointerException(
                            "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.previewIV)));
                }
                // The inflated root itself is the card view, so the cast holds only while that
                // layout's root is a RatioCardView.
                RatioCardView cardView = (RatioCardView) view;
                MoreAppsItemNoTitleBinding binding = new MoreAppsItemNoTitleBinding(cardView, previewImage);
                return new ThemePageViewHolder(binding, onItemClick);
            }
            case R.layout.title_item:
                return holders.TitleViewHolder.Companion.create(parent);
            default:
                // Receives items that match none of the known classes, which getItemViewType maps
                // to ad_placeholder_item; onBindViewHolder binds nothing for them.
                return holders.PlaceholderViewHolder.Companion.create(parent);
        }
    }

    @Override
    public int getItemCount() {
        // Counts every item, including loading and placeholder rows, so each one takes a position.
        return this.items.size();
    }

    @Override
    public int getItemViewType(int i) {
        Item item = this.items.get(i);
        // Checks run in this order and the first match wins, which matters only if an item is an
        // instance of more than one class; for example, an item that is both a TitleItem and a
        // ThemePageItem would get title_item.
        return item instanceof PreviewItem ? R.layout.preview_keyboard_item
                : item instanceof TitleItem ? R.layout.title_item
                : item instanceof LoadingItem ? R.layout.loading_item
                : item instanceof NativeAdItem ? R.layout.native_ad_item
                : item instanceof ThemePageItem ? R.layout.more_apps_item_no_title
                : R.layout.ad_placeholder_item;
    }
}
