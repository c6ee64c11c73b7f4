/*
 * Shows one row per key of a map of ticket lists, in the key order captured at construction. Each
 * row's view tag comes from a per-key tag map whose values all start at 0, and the row's list is
 * bound through BaseViewHolder.bind. Every holder gets a CallbackDispatcher built on this adapter
 * with code 3.
 */
package app.ui.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.belnonia.holders.BaseViewHolder;
import com.dalvinor.nornevio.databinding.TicketRowBinding;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SentTicketsAdapter2 extends RecyclerView.Adapter {
    /**
     * Keys captured once, so position i always binds keys[i] and its list.
     */
    public final List keys;
    public final LinkedHashMap tags;
    public final Map ticketsByKey;

    public SentTicketsAdapter2(Map ticketsByKey) {
        this.ticketsByKey = ticketsByKey;
        this.keys = kotlin.collections.CollectionsKt.toList(ticketsByKey.keySet());

        // every key starts with a tag of 0
        Iterable entries = (Iterable) ticketsByKey.entrySet();
        // mapCapacity sizes the map so all keys fit without a resize.
        LinkedHashMap initialTags = new LinkedHashMap<>(kotlin.collections.MapsKt.mapCapacity(ticketsByKey.size()));
        for (Object entry : entries) {
            initialTags.put(((Map.Entry) entry).getKey(), 0);
        }
        // The tags live in a separate LinkedHashMap that the adapter holds, keyed like
        // ticketsByKey.
        this.tags = new LinkedHashMap(initialTags);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MultiViewHolder viewHolder = new MultiViewHolder(TicketRowBinding.inflateRow(LayoutInflater.from(parent.getContext()), parent), new CallbackDispatcher(this, 3));
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Set on every bind so a recycled row drops the tag of its previous key; for a key still
        // at its initial value the tag is 0.
        holder.itemView.setTag(this.tags.get(this.keys.get(position)));
        List tickets = (List) this.ticketsByKey.get(this.keys.get(position));
        if (tickets != null) {
            ((BaseViewHolder) holder).bind(tickets);
        } else {
            Log.e("SentTicketsAdapter", "holder.onBind() was not called");
        }
    }

    @Override
    public final int getItemCount() {
        return ticketsByKey.size();
    }
}
