/*
 * Row holder that keeps a ReviewRowBinding and hands its layout view to RecyclerView as the item
 * view.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ReviewRowBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final ReviewRowBinding binding;

    public BindingViewHolder(ReviewRowBinding binding) {
        super(binding.layout);
        this.binding = binding;
    }
}
