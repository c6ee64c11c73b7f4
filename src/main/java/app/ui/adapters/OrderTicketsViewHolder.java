/*
 * Summarises a group of order tickets that share one ticket: every text comes from the first
 * element's TicketEntity, and the group size gives the number of orders. The item must be a
 * non-empty List of OrderTicketEntity, because Kotlin's first throws on an empty list.
 */
package app.ui.adapters;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalvinor.nornevio.data.entities.OrderTicketEntity;
import com.dalvinor.nornevio.data.entities.ShortEventEntity;
import com.dalvinor.nornevio.data.entities.TicketEntity;

import java.util.List;

import app.belnonia.holders.BaseViewHolder;
import app.news.ViewHolderFactory;
import app.util.ViewUtils;
import kotlin.collections.CollectionsKt;
import viewbinding.ProfileCardBinding;

public final class OrderTicketsViewHolder extends BaseViewHolder {
    public static final int TYPE = 0;

    public final ProfileCardBinding binding;

    public OrderTicketsViewHolder(ProfileCardBinding binding) {
        super(binding.asConstraintLayout());
        this.binding = binding;
    }

    @Override public final void bind(@NonNull Object item) {
        List<OrderTicketEntity> orderTickets = (List<OrderTicketEntity>) item;
        TicketEntity ticketEntity = ((OrderTicketEntity) CollectionsKt.first(orderTickets)).getTicket();
        // A null ticket makes every lookup below fall back to null instead of failing.
        ShortEventEntity event = ticketEntity != null ? ticketEntity.getEvent() : null;

        // For mesas QtyIncluded ...
        boolean isMesa = ticketEntity != null && ticketEntity.isMesa();
        Integer included = isMesa ? ticketEntity.getTicketsQuantityIncluded() : null;
        int qtyIncluded = included != null ? included : 1;
        // Mesa tickets count as one order per included quantity, rounded up after float division.
        // For example, 10 order tickets on a mesa that includes 4 give ceil(2.5) = 3. Other
        // tickets use 1, so their count equals the list size.
        int orders = (int) (float) Math.ceil((float) orderTickets.size() / qtyIncluded);

        // Quantity
        ((TextView) binding.progressBar).setText(String.valueOf(orders));

        // Ticket name
        ((TextView) binding.recyclerView).setText(ticketEntity != null ? ticketEntity.getName() : null);

        // Price
        ((TextView) binding.cardView).setText(ViewHolderFactory.formatPriceWithCents(ticketEntity != null ? ticketEntity.getPrice() : null));

        // Date
        String date = event != null && event.getDateStart() != null
                ? ViewUtils.formatDate(event.getDateStart(), "yyyy-MM-dd'T'HH:mm:ss.SSSX", "dd-MM-yyyy", true)
                : null;
        ((TextView) binding.imageView).setText(date);

        // Description
        ((TextView) binding.scrollView).setText(ticketEntity != null ? ticketEntity.getDescription() : null);
    }
}
