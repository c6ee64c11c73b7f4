/*
 * List row that wraps one PurchaseTicket; its equality, hash and text form all come from that
 * ticket.
 */
package app.purchases;

import com.dalvinor.nornevio.data.entities.purchases.PurchaseTicket;

import kotlin.jvm.internal.Intrinsics;

public final class TicketItem extends ListItem {
    public final PurchaseTicket ticket;
    public TicketItem(PurchaseTicket ticket) {
        super();
        Intrinsics.checkNotNullParameter(ticket, "ticket");
        this.ticket = ticket;
    }
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TicketItem)) {
            return false;
        }
        TicketItem other = (TicketItem) o;
        // Two rows are equal exactly when their tickets are equal under PurchaseTicket.equals.
        if (!Intrinsics.areEqual(this.ticket, other.ticket)) {
            return false;
        }
        return true;
    }
    @Override
    public final int hashCode() {
        // Uses the ticket's own hash, so it agrees with equals as long as PurchaseTicket's equals
        // and hashCode agree.
        return this.ticket.hashCode();
    }
    @Override
    public final String toString() {
        return "Ticket(ticket=" + this.ticket + ')';
    }
}
