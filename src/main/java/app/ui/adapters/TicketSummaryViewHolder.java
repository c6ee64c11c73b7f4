/*
 * Holds the order summary header. Bind takes a list, shows the ticket name of its first entry as
 * the title, and shows the list size in bold with a plural units label.
 */
package app.ui.adapters;

import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.entities.ShortOrderTicketEntity;
import com.dalvinor.nornevio.data.entities.ShortTicketEntity;

import app.belnonia.holders.BaseViewHolder;
import viewbinding.TextPairBinding;

import java.util.List;

public final class TicketSummaryViewHolder extends BaseViewHolder {
    public final TextPairBinding binding;

    public TicketSummaryViewHolder(TextPairBinding textPairBinding) {
        super(textPairBinding.layout);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textPairBinding.layout, "binding.root");
        this.binding = textPairBinding;
    }

    @Override // app.belnonia.holders.BaseViewHolder
    public final void bind(Object obj) {
        // Any item that is not a List throws here.
        List list = (List) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "item");
        TextPairBinding textPairBinding = this.binding;
        TextView textView = textPairBinding.first;
        // The title is null when there is no entry or the entry has no ticket (the send screen's
        // header is handed the recipients' ids, which have none).
        Object first = kotlin.collections.CollectionsKt.firstOrNull(list);
        // An entry of any other type also gives a null title, instead of failing the cast.
        ShortOrderTicketEntity shortOrderTicketEntity = first instanceof ShortOrderTicketEntity ? (ShortOrderTicketEntity) first : null;
        ShortTicketEntity ticket;
        textView.setText((shortOrderTicketEntity == null || (ticket = shortOrderTicketEntity.getTicket()) == null) ? null : ticket.getName());
        // The plural form follows the list size; an empty list shows a bold 0.
        textPairBinding.second.setText(HtmlCompat.fromHtml("<b>" + list.size() + "</b> " + this.itemView.getContext().getResources().getQuantityString(R.plurals.format_d_units, list.size()), 63));
    }
}
