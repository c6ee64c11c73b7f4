/*
 * Shows one row per key of a map from key to item lists, ordered by a snapshot of the keys taken
 * at construction. A parallel map holds a per-key count that starts at zero. Each bind tags the
 * row with that count and hands the key's list to the holder. Rows are created as TicketViewHolder
 * with a CallbackDispatcher built with code 2.
 */
package app.ui.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import velviDor.CallbackAction;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import app.belnonia.holders.BaseViewHolder;
import kotlin.collections.MapsKt;
import com.dalvinor.nornevio.databinding.TicketRowBinding;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The adapter to display the sent tickets, one row per key of the map.
 *
 */
public final class SentTicketsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public final Map ticketsByDate;
  public final List headers;
  public final Function1 onItemClick;
  public final List sortedKeys;
  public final LinkedHashMap<Object, Integer> selectionCounts;

  // Receives the master map, a list of headers, and a callback
  public SentTicketsAdapter(@NonNull Map ticketsByDate, @NonNull List headers, @NonNull CallbackAction onItemClick) {
    this.ticketsByDate = ticketsByDate;
    this.headers = headers;
    this.onItemClick = onItemClick;
    Iterable iterator = ticketsByDate.keySet();
    // Row order is the map's iteration order at construction; keys added to the map later get no
    // position here.
    this.sortedKeys = CollectionsKt.toList(iterator);
    Map initialSelectionCounts = new LinkedHashMap(MapsKt.mapCapacity(ticketsByDate.size()));

    Iterator entries = ticketsByDate.entrySet().iterator();
    while (entries.hasNext()) {
      Map.Entry it = (Map.Entry) entries.next();
      initialSelectionCounts.put(it.getKey(), 0);
    }

    // Every key starts with a count of 0, kept in the same key order.
    this.selectionCounts = new LinkedHashMap<Object, Integer>(initialSelectionCounts);
  }

  // One row for each entry of the master map
  @Override
  public int getItemCount() {
    return ticketsByDate.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ((BaseViewHolder) holder).itemView.setTag(selectionCounts.get(sortedKeys.get(position)));
    List itemsForDate = (List) ticketsByDate.get(sortedKeys.get(position));
    if (itemsForDate != null) {
      ((BaseViewHolder) holder).bind(itemsForDate);
    } else {
      // A key whose value is null is logged and the row keeps its previous content.
      Log.e("SentTicketsAdapter", "holder.onBind() was not called");
    }
  }

  // Every row uses the same viewHolder
  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    TicketRowBinding binding = TicketRowBinding.
            inflateTicket(LayoutInflater.from(parent.getContext()), parent);
    // One holder type serves every row; viewType is not consulted.
    return new TicketViewHolder(this,
            binding, new CallbackDispatcher(this, 2));
  }
}
