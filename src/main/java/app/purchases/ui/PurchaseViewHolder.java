/*
 * Row view holder for a purchase item. It uses the item binding's constraint container as its root
 * view and keeps the adapter, the binding and the click callback.
 */
package app.purchases.ui;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ItemViewBinding;

import app.ui.adapters.MultiViewAdapter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseViewHolder extends RecyclerView.ViewHolder {

    public final MultiViewAdapter binding;
    public final ItemViewBinding itemBinding;
    public final Function1 onClick;

    public static final int viewType = 0;

    public PurchaseViewHolder(MultiViewAdapter binding, ItemViewBinding itemBinding, Function1 onClick) {
        super(itemBinding.getConstraintContainer());
        // A null onClick throws here, after the root view is set but before any field is assigned.
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.binding = binding;
        this.itemBinding = itemBinding;
        this.onClick = onClick;
    }

}
