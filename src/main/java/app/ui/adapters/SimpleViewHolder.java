/*
 * Holds a StatsTextBinding for a plain text row and uses its root as the item view. There is no
 * bind logic, so whoever holds it fills the views through the binding field.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.StatsTextBinding;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {
    public final StatsTextBinding binding;

    public SimpleViewHolder(StatsTextBinding binding) {
        super(binding.root);

        this.binding = binding;
    }
}
