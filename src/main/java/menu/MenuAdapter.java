/*
 * Shows each menu entry as a row with its title and passes the tapped entry to a function the host
 * sets. Both items and onItemClick are public fields the host may replace; the adapter makes no
 * refresh call itself when items changes.
 */
package menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.golden.dollar.drops.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Rows of the app settings menu; a tap hands the entry to {@link #onItemClick}.
 */
public final class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.Holder> {
    public List<MenuAction> items = new ArrayList<>();
    public Function1 onItemClick;

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MenuAction action = items.get(position);
        holder.title.setText(action.title);
        // The listener keeps the entry bound now and checks onItemClick only at tap time, so a
        // function set after binding still receives taps and a null one ignores them.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClick != null) {
                onItemClick.invoke(action);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;

        public Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }
}
