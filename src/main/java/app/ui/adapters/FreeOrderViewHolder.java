/*
 * Binds one FreeOrderInfo into an expandable row. The row shows a label of receiver name and
 * per-ticket summary, totals of entered and not-entered counts across its tickets, and a nested
 * ticket list. Whether the list is shown comes from the id set passed at construction, and
 * updateExpansion both toggles the list and rotates the image view. Null ticket lists, counts and
 * names become empty text or zero, never an exception.
 */
package app.ui.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.belnonia.holders.BaseViewHolder;
import app.util.ViewUtils;
import viewbinding.ItemViewBinding;

import com.dalvinor.nornevio.data.entities.FreeOrderInfo;
import com.dalvinor.nornevio.data.entities.FreeTicketInfo;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class FreeOrderViewHolder extends BaseViewHolder {
    public static final int viewType = 0;
    public final ItemViewBinding binding;
    /**
     * Ids of expanded orders. In this class it is only read: bindOrder and updateExpansion test
     * membership by the order's id.
     */
    public final Set<String> expandedIds;

    public FreeOrderViewHolder(ItemViewBinding binding, Set<String> expandedIds) {
        super(binding.getLinearContainer());
        this.binding = binding;
        this.expandedIds = expandedIds;
    }

    @Override
    public final void bind(Object item) {
        // bind receives untyped items, so anything other than a FreeOrderInfo fails with
        // ClassCastException.
        FreeOrderInfo freeOrderInfo = (FreeOrderInfo) item;
        bindOrder(freeOrderInfo);
    }

    public final void bindOrder(FreeOrderInfo item) {
        List<FreeTicketInfo> tickets = item.getTickets();
        String ticketNames = null;
        if (tickets != null) {
            // Each ticket becomes "<entered+notEntered> <name>" with nulls as 0 or empty, joined
            // by ", " with no limit (-1). For example, tickets (2 entered, 1 not, "VIP") and (0,
            // null, "General") give "3 VIP, 0 General".
            ticketNames = kotlin.collections.CollectionsKt.joinToString((Iterable) tickets, ", ", "", "", -1, "...", (kotlin.jvm.functions.Function1<Object, CharSequence>) info -> { com.dalvinor.nornevio.data.entities.FreeTicketInfo t = (com.dalvinor.nornevio.data.entities.FreeTicketInfo) info; return ((t.getEntered() == null ? 0 : t.getEntered()) + (t.getNotEntered() == null ? 0 : t.getNotEntered())) + " " + (t.getName() == null ? "" : t.getName()); });
        }

        ItemViewBinding binding = this.binding;
        String receiverName = item.getReceiverName();
        if (receiverName == null) {
            // A missing receiver name shows as "-".
            receiverName = "-";
        }

        // With receiver R and the tickets above, the label is "R\n3 VIP, 0 General". With null
        // tickets, the second line is empty.
        String label = receiverName + "\n" + (ticketNames == null ? "" : ticketNames);
        ((TextView) binding.labelText).setText(label);

        // Sums entered over all tickets, a null counting as 0. For the example above this gives 2
        // + 0 = 2.
        int enteredCount = 0;
        List<FreeTicketInfo> enteredTickets = item.getTickets();
        if (enteredTickets != null) {
            Iterator<FreeTicketInfo> iterator = enteredTickets.iterator();
            while (iterator.hasNext()) {
                FreeTicketInfo info = iterator.next();

                Integer entered = info.getEntered();
                enteredCount += entered != null ? entered.intValue() : 0;
            }
        }
        ((TextView) binding.countText).setText(String.valueOf(enteredCount));

        // Same pass for not-entered. For the example, 1 + (null as 0) = 1.
        int notEnteredCount = 0;
        List<FreeTicketInfo> notEnteredTickets = item.getTickets();
        if (notEnteredTickets != null) {
            Iterator<FreeTicketInfo> iterator = notEnteredTickets.iterator();
            while (iterator.hasNext()) {
                FreeTicketInfo info = iterator.next();

                Integer notEntered = info.getNotEntered();
                notEnteredCount += notEntered != null ? notEntered.intValue() : 0;
            }
        }

        ((TextView) binding.extraView).setText(String.valueOf(notEnteredCount));
        ((LinearLayout) binding.footerView).setOnClickListener(new ClickRouter(6, this, item));
        // Run on every bind because a recycled holder still has the visibility and rotation left
        // by its previous order.
        updateExpansion(item);
        ((RecyclerView) binding.contentView).setAdapter(new LabelReviewAdapter(item.getTickets(), 0));
    }

    public final void updateExpansion(FreeOrderInfo item) {
        boolean expanded = expandedIds.contains(item.getId());
        ItemViewBinding binding = this.binding;

        if (expanded) {
            RecyclerView ticketList = (RecyclerView) binding.contentView;
            ViewUtils.show(ticketList);
            ((ImageView) binding.rootView).setRotation(270.0F);
        } else {
            RecyclerView ticketList = (RecyclerView) binding.contentView;
            ViewUtils.hide(ticketList);
            ((ImageView) binding.rootView).setRotation(90.0F);
        }
    }
}
