/*
 * Shows OrderTicketEntity rows through TicketViewHolder and hands every holder the same onClick
 * function given at construction. Holders are inflated from the ticket layout and bound to the
 * entity at their position.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import app.news.TicketViewHolder;
import app.tickets.ShowTicketFunction;
import viewbinding.ItemViewBinding;

import com.dalvinor.nornevio.data.entities.OrderTicketEntity;

import java.util.ArrayList;
import java.util.List;

public final class OrderTicketAdapter extends RecyclerView.Adapter {
    /**
     * Takes an OrderTicketEntity. The same instance goes to every holder created.
     */
    public final Function1 onClick;
    /**
     * Not final, so it can be replaced. getItemCount and onBindViewHolder always read the current
     * list.
     */
    public List<OrderTicketEntity> tickets;

    public OrderTicketAdapter(List<OrderTicketEntity> tickets, Function1<? super OrderTicketEntity, kotlin.Unit> onClick) {
        this.tickets = tickets;
        this.onClick = onClick;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int defaultType = TicketViewHolder.viewType;
        Function1 onClick = this.onClick;
        // parent is passed so the inflated row gets proper layout params.
        ItemViewBinding binding = ItemViewBinding.inflateTicket(LayoutInflater.from(parent.getContext()), parent);
        return new TicketViewHolder(binding, onClick);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TicketViewHolder) holder).bind((OrderTicketEntity) tickets.get(position));
    }

    @Override
    public final int getItemCount() {
        return tickets.size();
    }
}
