/*
 * Builds the cool-font keyboard panel with two horizontal lists: popular fonts from the server and
 * the user's local fonts from CoolFontManager. The popular adapter is kept in a field because
 * PopularZalleRioCallback appends to its items after the request returns. Both lists stop growing
 * at 11 items and then get a trailing "more" action item.
 */
package app.zallerio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.golden.dollar.drops.R;
import com.bralerix.zallerio.model.ZalleRioActionItem;
import com.bralerix.zallerio.model.ZalleRioItem;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.bralerix.menu.model.Item;
import com.bralerix.request.RequestManager;

import java.util.ArrayList;
import java.util.List;

import common.CoolFontManager;

import menu.BasePanel;

import com.bralerix.request.ApiCall;

import theme.ThemeManager;

public final class ZalleRioPanel extends BasePanel {
    public PopularZalleRioAdapter adapter;

    public RecyclerView myFontsList;
    public RecyclerView popularList;

    public Context context;

    @Override
    public final View createView(Context context) {
        this.context = context;

        // Inflated with the application context and no parent, so the layout root's own layout
        // parameters are not applied here.
        View mView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.cool_font_layout_new, null);
        popularList = mView.findViewById(R.id.rvPopular);
        myFontsList = mView.findViewById(R.id.rvMyZalleRio);

        ThemeManager themeManager = ThemeManager.Holder.INSTANCE;
        // Only the "Wind" theme recolors the two headers, using colorSuggested with 0 as the
        // fallback value.
        if ("Wind".equals(themeManager.currentTheme.name)) {
            TextView tvPopular = mView.findViewById(R.id.tvPopular);
            TextView tvMyZalleRio = mView.findViewById(R.id.tvMyZalleRio);
            int colorSuggested = themeManager.getThemeColor("colorSuggested", 0);
            tvPopular.setTextColor(colorSuggested);
            tvMyZalleRio.setTextColor(colorSuggested);
        }

		List<Item> mItems = new ArrayList<>();
		// The popular list starts with one action item, and server fonts are added later by
		// PopularZalleRioCallback.
		mItems.add(new ZalleRioActionItem(R.drawable.img_menu_zallerio_action_bg, false, R.drawable.ic_zallerio, "popular"));
        this.adapter = new PopularZalleRioAdapter(mItems);
		popularList.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
		popularList.setAdapter(this.adapter);

		List<Item> myFontItems = new ArrayList<>();
		myFontItems.add(new ZalleRioActionItem(R.drawable.img_menu_zallerio_action_bg, false, R.drawable.ic_kb_menu_add, "nomal"));
		// When CoolFontManager returns a font for this key, it is placed directly after the add
		// action.
		ZalleRioResouce defaultResource = CoolFontManager.getInstance().getFont("");
		if ( defaultResource != null) {
			myFontItems.add(new ZalleRioItem(defaultResource));
		}
		List<ZalleRioResouce> zalleRioResources =  CoolFontManager.getInstance().getLocalFonts();
        for (ZalleRioResouce rs : zalleRioResources) {
            // The add item and any default font count toward the cap; with a default present, 1 +
            // 1 + 9 = 11, so at most 9 local fonts fit.
            if (myFontItems.size() >= 11) break;
			myFontItems.add(new ZalleRioItem(rs));
		}
		// Size is 11 only when the cap was reached, and the "more" item then makes it 12.
		if (myFontItems.size() >= 11) {
			myFontItems.add(new ZalleRioActionItem(R.drawable.img_menu_zallerio_action_bg, false, R.drawable.ic_kb_menu_more, "nomal"));
		}
		MyZalleRioAdapter myFontAdapter = new MyZalleRioAdapter(myFontItems);
		myFontsList.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
		myFontsList.setAdapter(myFontAdapter);

        RequestManager manager = RequestManager.getInstance();
		// A new request is sent on every createView call, and the callback holds a reference to
		// this panel so it can fill the popular adapter.
		ApiCall call = manager.getApi().getCoolFonts("1");
		call.enqueue(new PopularZalleRioCallback(this));

        // A clickable root consumes touches on empty areas of the panel, while focus stays off so
        // the panel does not take focus.
        mView.setClickable(true);
        mView.setFocusable(false);
        mView.setFocusableInTouchMode(false);
        return mView;
    }
}
