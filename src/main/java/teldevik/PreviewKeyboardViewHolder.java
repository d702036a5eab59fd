/*
 * Holds a keyboard preview row's view binding; the binding's root is passed up as the item view,
 * and the row's child views are reached through the binding.
 */
package teldevik;

import androidx.recyclerview.widget.RecyclerView;

import databinding.PreviewKeyboardItemBinding;

/** A keyboard preview row with its apply button. */
public final class PreviewKeyboardViewHolder extends RecyclerView.ViewHolder {
    public final PreviewKeyboardItemBinding binding;

    public PreviewKeyboardViewHolder(PreviewKeyboardItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
