/*
 * Holds one key row of the order summary. It has no bind of its own: OrderSummaryAdapter reads
 * binding, tickets and orderTickets and fills the two text views itself.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.TextPairBinding;

import java.util.List;
import java.util.Map;

public final class SummaryItemViewHolder extends RecyclerView.ViewHolder {
    public final TextPairBinding binding;
    /**
     * Maps a summary key to its ticket list; only the first entry of each list is read, for its
     * name.
     */
    public final Map orderTickets;
    /**
     * May be null, and the adapter then counts it as zero orders.
     */
    public final List tickets;

    public SummaryItemViewHolder(TextPairBinding textPairBinding, List list, Map map) {
        super(textPairBinding.layout);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(map, "mapOrderTickets");
        this.binding = textPairBinding;
        this.tickets = list;
        this.orderTickets = map;
    }
}
