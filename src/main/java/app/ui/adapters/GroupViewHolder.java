/*
 * Row holder for CountrySelectAdapter that keeps the adapter that created it and the checkable row
 * binding, using the binding's root view as the item view.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.CheckableItemBinding;

public final class GroupViewHolder extends RecyclerView.ViewHolder {
    public final CountrySelectAdapter parent;
    public final CheckableItemBinding binding;

    public GroupViewHolder(CountrySelectAdapter parent, CheckableItemBinding binding) {
        super(binding.rootView);
        this.parent = parent;
        this.binding = binding;
    }
}
