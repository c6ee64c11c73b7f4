/*
 * Holds a checkable row's binding together with the SelectUserAdapter that created it, binds no
 * data itself, and reports view type 0.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.CheckableItemBinding;

public final class BindingViewHolder2 extends RecyclerView.ViewHolder {
    public final CheckableItemBinding binding;
    public final SelectUserAdapter owner;

    public static final int viewType;

    public BindingViewHolder2(SelectUserAdapter owner, CheckableItemBinding binding) {
        super(binding.root);
        this.owner = owner;
        this.binding = binding;

    }

    static {
        viewType = 0;
    }
}
