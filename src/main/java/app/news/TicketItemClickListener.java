/*
 * Forwards a click on a ticket row to the owning holder's onItemClick callback, passing the order
 * ticket captured when the listener was made.
 */
package app.news;

import android.view.View;

import com.dalvinor.nornevio.data.entities.OrderTicketEntity;

public final class TicketItemClickListener implements View.OnClickListener {
    public final TicketViewHolder owner;
    public final int type;
    public final OrderTicketEntity item;

    public TicketItemClickListener(TicketViewHolder ticketViewHolder, OrderTicketEntity orderTicketEntity, int type) {
        this.type = type;
        this.owner = ticketViewHolder;
        this.item = orderTicketEntity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        TicketViewHolder ticketViewHolder = this.owner;
        OrderTicketEntity orderTicketEntity = item;
        // Both branches call the same callback, so type 0 (the action label) and type 1 (the whole
        // row) are handled identically.
        switch (type) {
            case 0:
                ticketViewHolder.onItemClick.invoke(orderTicketEntity);
                return;
            default:
                ticketViewHolder.onItemClick.invoke(orderTicketEntity);
                return;
        }
    }
}
