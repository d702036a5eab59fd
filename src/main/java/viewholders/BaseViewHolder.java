package viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the keyboard menu's theme row holders.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }
}
