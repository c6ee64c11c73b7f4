/*
 * Shows pending order tickets as one card per ticket. The constructor groups the OrderTicketEntity
 * list by ticket id once, and each position binds its whole group list into a
 * ShoppingCardViewHolder. The groups and their order are fixed at construction, so later changes
 * to items are not reflected.
 */
package app.ui.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvinor.nornevio.data.entities.OrderTicketEntity;
import com.dalvinor.nornevio.data.entities.TicketEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.belnonia.holders.BaseViewHolder;
import kotlin.collections.CollectionsKt;
import viewbinding.MultiLayoutBinding;

public final class PendingCardsAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public final List items;
    public final LinkedHashMap groups;
    public final int itemCount;
    public final List groupKeys;

    public PendingCardsAdapter(@NonNull List items) {
        this.items = items;
        // Group the order tickets by their ticket id, keeping insertion order
        LinkedHashMap<String, List<Object>> grouped = new LinkedHashMap<>();
        for (Object item : items) {
            TicketEntity ticket = ((OrderTicketEntity) item).getTicket();
            // Entries with no ticket or no ticket id all share the null key, which LinkedHashMap
            // accepts, so they form one group.
            String ticketId = ticket != null ? ticket.getId() : null;
            List<Object> group = grouped.get(ticketId);
            if (group == null) {
                group = new ArrayList<>();
                grouped.put(ticketId, group);
            }
            group.add(item);
        }
        groups = grouped;
        // itemCount keeps the raw number of order tickets, while the list shows groups.
        itemCount = this.items.size();
        groupKeys = CollectionsKt.toList(groups.keySet());
    }

    @Override public final int getItemCount() {
        // There is one row per distinct ticket id: tickets A, B, A give groups A=[1st, 3rd] and
        // B=[2nd], so the count is 2.
        return groups.size();
    }

    @Override public final void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        List itemList = (List) groups.get(groupKeys.get(position));
        if (itemList != null) {
            holder.bind(itemList);
        } else {
            Log.e("ShoppingCardsPendingAdapter", "holder.onBind() was not called");
        }
    }

    @NonNull
    @Override
    public final BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MultiLayoutBinding binding = MultiLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        // Every view type gets the same shopping-card holder.
        return new ShoppingCardViewHolder(binding);
    }
}
