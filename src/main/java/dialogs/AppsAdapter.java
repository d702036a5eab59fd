/*
 * Feeds a RecyclerView a mixed list of Item entries. Each ThemePageItem becomes a rounded
 * thumbnail tile, and each NativeAdItem is shown through NativeAdViewHolder. getItemViewType
 * returns a layout resource id, and onCreateViewHolder switches on that id, so the view type also
 * names the layout to inflate. The click callback given to the constructor is passed to every tile
 * holder created. onBindViewHolder stores the bound ThemePageItem on the holder, so a tap reports
 * whatever item occupies that recycled row at that moment.
 */
package dialogs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import holders.NativeAdViewHolder;
import listener.FunctionClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.common.widgets.RatioFrameLayout;
import com.ikeyboard.theme.golden.dollar.drops.R;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.ThemePageItem;
import com.bralerix.data.model.dataset.PageItem;

import java.util.List;

import kotlin.Unit;

import databinding.ExitAppAppsItemBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import android.view.LayoutInflater;

public final class AppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is held by reference, not copied. getItemCount and onBindViewHolder read it live,
     * so any change to it needs the matching RecyclerView notify call.
     */
    public final List<Item> items;
    public final Function1<ThemePageItem, Unit> onItemClick;

    public static final class AppItemViewHolder extends RecyclerView.ViewHolder {

        public static final Companion Companion = new Companion();
        public final ExitAppAppsItemBinding binding;
        /**
         * Written on every bind and read only when the tile is tapped. It stays null until the
         * first bind, and a tap while it is null is ignored.
         */
        public ThemePageItem boundItem;
        public final Function1<ThemePageItem, Unit> onClick;

        public static final class Companion {
        }

        public AppItemViewHolder(ExitAppAppsItemBinding exitAppAppsItemBinding, Function1<? super ThemePageItem, Unit> clickListener) {
            super(exitAppAppsItemBinding.rootView);
            this.binding = exitAppAppsItemBinding;
            this.onClick = (Function1<ThemePageItem, Unit>) clickListener;
            // With a null callback no listener is attached, so the tile does nothing on tap.
            if (clickListener != null) {
                View view = this.itemView;
                view.setOnClickListener(new FunctionClickListener(new ItemClickAction()));
            }
        }

        /**
         * One-argument function wrapped by FunctionClickListener. It ignores its argument and
         * forwards the holder's current boundItem to onClick.
         */
        public final class ItemClickAction extends Lambda implements Function1 {
            public ItemClickAction() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                AppItemViewHolder appItemViewHolder = AppItemViewHolder.this;
                ThemePageItem themePageItem = appItemViewHolder.boundItem;
                if (themePageItem != null) {
                    appItemViewHolder.onClick.invoke(themePageItem);
                }
                return Unit.INSTANCE;
            }
        }
    }

    public AppsAdapter(List<? extends Item> list, Function1<? super ThemePageItem, Unit> itemClick) {
        this.items = (List<Item>) list;
        this.onItemClick = (Function1<ThemePageItem, Unit>) itemClick;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not a ThemePageItem, ad or not, gets the native ad layout.
        if (this.items.get(position) instanceof ThemePageItem) {
            return R.layout.exit_app_apps_item;
        }
        return R.layout.native_ad_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Item item = this.items.get(position);
        // Both checks must pass; if the holder and item types disagree, nothing is bound for that
        // position.
        if ((viewHolder instanceof AppItemViewHolder) && (item instanceof ThemePageItem)) {
            AppItemViewHolder appItemViewHolder = (AppItemViewHolder) viewHolder;
            ThemePageItem themePageItem = (ThemePageItem) item;
            // Stored before the image request so a tap during loading already reports this row's
            // item.
            appItemViewHolder.boundItem = themePageItem;
            PageItem pageItem = themePageItem.getPageItem();
            // Radius in pixels for RoundedCorners. For example, a dimension resolving to 24 px
            // gives the thumbnail 24 px rounded corners, with the placeholder shown until the load
            // finishes.
            int dimensionPixelSize = appItemViewHolder.itemView.getResources().getDimensionPixelSize(R.dimen.more_apps_item_corner);
            Context context = appItemViewHolder.itemView.getContext();
            ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(pageItem.getThumbUrl()).placeholder(R.drawable.promotion_theme_placeholder)).transform(new RoundedCorners(dimensionPixelSize))).into(appItemViewHolder.binding.previewIV);
        } else if ((viewHolder instanceof NativeAdViewHolder) && (item instanceof NativeAdItem)) {
            ((NativeAdViewHolder) viewHolder).bind(((NativeAdItem) item).getAd());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Matches the value getItemViewType returns for theme tiles; every other view type
        // produces an ad holder.
        if (viewType == R.layout.exit_app_apps_item) {
            AppItemViewHolder.Companion companion = AppItemViewHolder.Companion;
            Function1<ThemePageItem, Unit> itemClick = this.onItemClick;
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.exit_app_apps_item, viewGroup, false);
            // missingId always holds the id being looked up, so the exception names the first
            // absent child: nameTV if it is missing, otherwise previewIV.
            int missingId = R.id.nameTV;
            // nameTV is only checked for presence; the binding keeps just the root, cast to
            // RatioFrameLayout, and previewIV.
            if (ViewBindings.findChildViewById(view, R.id.nameTV) != null) {
                missingId = R.id.previewIV;
                ImageView imageView = ViewBindings.findChildViewById(view, R.id.previewIV);
                if (imageView != null) {
                    return new AppItemViewHolder(new ExitAppAppsItemBinding((RatioFrameLayout) view, imageView), itemClick);
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // Ad rows get their holder from NativeAdViewHolder's own factory, inflated into the same
        // parent.
        return NativeAdViewHolder.Companion.create(viewGroup);
    }
}
