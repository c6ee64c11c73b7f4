/*
 * Shows a list of items as rows built by ViewHolderFactory.createEventViewHolder, with item-click,
 * action-click and change callbacks. Binding hands the item at that position to the holder's
 * BaseViewHolder.bind. The header and footer flags passed to the factory are fixed to false.
 */
package app.ui.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.belnonia.holders.BaseViewHolder;
import app.ui.userdetail.EventClickHandler;
import app.news.EventViewHolder;
import app.news.ViewHolderFactory;

import java.util.List;

public final class ItemListAdapter extends RecyclerView.Adapter {
    public final kotlin.jvm.functions.Function2 changeListener;
    /**
     * Read by position on every bind and by size on every count.
     */
    public List items;
    public final kotlin.jvm.functions.Function1 onClickAction;
    public final kotlin.jvm.functions.Function1 onClickItem;
    public final boolean showFooter;
    public final boolean showHeader;

    public ItemListAdapter(List list, EventClickHandler eventClickHandler, EventClickHandler eventClickHandler2, CallbackDispatcher cartItemListener) {
        this.items = list;
        this.onClickItem = eventClickHandler;
        this.onClickAction = eventClickHandler2;
        // The CallbackDispatcher is stored as a Function2 and is passed unchanged to every holder.
        this.changeListener = cartItemListener;
        // Both flags are final and set false here, so every holder is created without a header or
        // a footer.
        this.showHeader = false;
        this.showFooter = false;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        // The holder casts the element to whatever type it expects.
        baseViewHolder.bind(this.items.get(i));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        int i2 = EventViewHolder.VIEW_TYPE;
        // The view type i is ignored, so every row comes from the same factory call.
        return ViewHolderFactory.createEventViewHolder(viewGroup, this.onClickItem, this.onClickAction, this.changeListener, this.showHeader, this.showFooter);
    }
}
