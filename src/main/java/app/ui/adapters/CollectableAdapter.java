/*
 * Shows a list of CollectableEntity rows in a RecyclerView, one row for each list entry.
 * onCreateViewHolder inflates the ticket layout and builds a CollectableViewHolder that holds the
 * shared click handler. onBindViewHolder then passes the entry at that position to the holder's
 * bind.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvinor.nornevio.data.entities.CollectableEntity;

import app.ui.userdetail.CollectableTicketHandler;
import viewbinding.ItemViewBinding;
import app.news.CollectableViewHolder;

import java.util.List;

public final class CollectableAdapter extends RecyclerView.Adapter {
    /**
     * Every holder this adapter creates gets this same callback instance, so all rows report
     * clicks to one handler.
     */
    public final kotlin.jvm.functions.Function1 clickHandler;
    /**
     * The list is read by position on each bind and is sized on each count, so its contents decide
     * what the rows show.
     */
    public List collectables;

    public CollectableAdapter(List list, CollectableTicketHandler clickHandler) {
        this.collectables = list;
        this.clickHandler = clickHandler;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.collectables.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever builds CollectableViewHolder
        // instances.
        CollectableViewHolder collectableViewHolder = (CollectableViewHolder) viewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(collectableViewHolder, "holder");
        // Any element that is not a CollectableEntity fails here with a ClassCastException.
        CollectableEntity collectableEntity = (CollectableEntity) this.collectables.get(i);
        collectableViewHolder.bind(collectableEntity);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        int i2 = CollectableViewHolder.VIEW_TYPE;
        kotlin.jvm.functions.Function1 clickCallback = this.clickHandler;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickCallback, "onClick");
        // The view type i is not read, because every row uses the same ticket layout and holder.
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        ItemViewBinding itemViewBinding = ItemViewBinding.inflateTicket(from, viewGroup);
        return new CollectableViewHolder(itemViewBinding, clickCallback);
    }
}
