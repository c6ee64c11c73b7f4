/*
 * Read-only cart card for a group of order tickets that share one ticket. The name, whole-number
 * price, quantity, start date and description all come from the first element's TicketEntity. The
 * item must be a non-empty List of OrderTicketEntity.
 */
package app.ui.adapters;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalvinor.nornevio.data.entities.OrderTicketEntity;
import com.dalvinor.nornevio.data.entities.ShortEventEntity;
import com.dalvinor.nornevio.data.entities.TicketEntity;
import com.dalvinor.nornevio.ui.views.ViewQuantitySelectorRounded;

import java.util.Date;
import java.util.List;

import app.belnonia.holders.BaseViewHolder;
import app.news.ViewHolderFactory;
import app.ui.userdetail.DateFormatter;
import kotlin.collections.CollectionsKt;
import viewbinding.MultiLayoutBinding;
import kotlin.LazyKt;

public final class ShoppingCardViewHolder extends BaseViewHolder {
    public static final int TYPE = 0;

    public final MultiLayoutBinding binding;

    /**
     * The quantity selector is disabled once in the constructor, and bind never re-enables it, so
     * the card only displays counts.
     */
    public ShoppingCardViewHolder(MultiLayoutBinding binding) {
        super(binding.asConstraintLayout());
        this.binding = binding;
        ((ViewQuantitySelectorRounded) binding.actionView).setEnabled(false);
    }

    @Override public final void bind(@NonNull Object item) {
        List<OrderTicketEntity> orderTickets = (List<OrderTicketEntity>) item;
        TicketEntity ticketEntity = ((OrderTicketEntity) CollectionsKt.first(orderTickets)).getTicket();

        // Name
        ((TextView) binding.titleView).setText(ticketEntity != null ? ticketEntity.getName() : null);

        // Price
        ((TextView) binding.ivLogo).setText(ViewHolderFactory.formatPriceWhole(ticketEntity != null ? ticketEntity.getPrice() : null));

        // Quantity. For mesas QtyIncluded ...
        boolean isMesa = ticketEntity != null && ticketEntity.isMesa();
        Integer included = isMesa ? ticketEntity.getTicketsQuantityIncluded() : null;
        // Unlike the rounding up in OrderTicketsViewHolder, this quantity uses integer division:
        // 10 mesa order tickets with 4 included show 2, dropping the remainder. Other tickets show
        // the list size.
        int qtyIncluded = included != null ? included : 1;
        ((ViewQuantitySelectorRounded) binding.actionView).setQuantity(orderTickets.size() / qtyIncluded);

        ShortEventEntity event = ticketEntity != null ? ticketEntity.getEvent() : null;

        // Date
        Date fullDate = ticketEntity != null ? ticketEntity.getFullDateStart() : null;
        String date = null;
        if (fullDate != null) {
            // A null full start leaves date null, which clears the view.
            date = DateFormatter.format(fullDate, "EEE dd/MM HH:mm", true);

            // Guards charAt(0) against an empty result; only the first letter is title-cased.
            if (!date.isEmpty()) {
                String firstLetterUp = String.valueOf(Character.toTitleCase(date.charAt(0)));
                date = firstLetterUp + date.substring(1);
            }
        }
        ((TextView) binding.btnMyTickets).setText(date);

        ((TextView) binding.ivProfile).setText(ticketEntity != null ? ticketEntity.getDescription() : null);
    }
}
