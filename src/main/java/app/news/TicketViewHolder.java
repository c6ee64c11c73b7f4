/*
 * Fills a ticket row from an OrderTicketEntity: the event name as the title, the ticket name as
 * the subtitle, a picture passed to f_2.G, and a formatted start date. Clicks go through
 * TicketItemClickListener back to onItemClick. The constructor sets the action label and makes the
 * subtitle visible only once, because neither changes from one item to the next.
 */
package app.news;

import kotlin.jvm.functions.Function1;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.f_2;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.entities.OrderTicketEntity;

import app.belnonia.holders.BaseViewHolder;



import app.util.ViewUtils;

import viewbinding.ItemViewBinding;

public final class TicketViewHolder extends BaseViewHolder {
    public static final int TYPE = 0;
    /** The view type under the name the order tickets adapter reads. */
    public static final int viewType = TYPE;
    public final ItemViewBinding binding;
    public final Function1 onItemClick;

    public TicketViewHolder(ItemViewBinding binding, Function1 clickCallback) {
        super(binding.getRoot());
        this.binding = binding;
        this.onItemClick = clickCallback;
        ((TextView) binding.tvAction).setText(itemView.getContext().getString(R.string.see_ticket));
        TextView textView = (TextView) binding.tvSubtitle;
        textView.setVisibility(View.VISIBLE);
    }

    @Override
    public void bind(Object obj) {
        bind((OrderTicketEntity) obj);
    }

    /**
     * A null ticket, event or start date at any step gives null text instead of an exception, so a
     * partly filled entity still binds.
     */
    public void bind(OrderTicketEntity orderTicketEntity) {
        ((TextView) binding.tvTitle).setText((orderTicketEntity.getTicket() == null || orderTicketEntity.getTicket().getEvent() == null) ? null : orderTicketEntity.getTicket().getEvent().getName());
        ((TextView) binding.tvSubtitle).setText(orderTicketEntity.getTicket() != null ? orderTicketEntity.getTicket().getName() : null);
        ImageView imageView = (ImageView) binding.ivPicture;
        f_2.G(imageView, orderTicketEntity.getTicket() != null ? orderTicketEntity.getTicket().getNftTicket() : null);
        // The start date is parsed as an ISO timestamp with milliseconds and a zone offset, then
        // rendered as a short weekday followed by dd/MM.
        String dateText = (orderTicketEntity.getTicket() == null || orderTicketEntity.getTicket().getEvent() == null || orderTicketEntity.getTicket().getEvent().getDateStart() == null) ? null : ViewUtils.formatDate(orderTicketEntity.getTicket().getEvent().getDateStart(), "yyyy-MM-dd'T'HH:mm:ss.SSSX", "EEE dd/MM", true);
        // Capitalize the first letter of the formatted date
        if (dateText != null && dateText.length() > 0) {
            // Only the first character is title-cased, so locales whose weekday abbreviations are
            // lowercase still start with a capital letter.
            dateText = Character.toTitleCase(dateText.charAt(0)) + dateText.substring(1);
        }
        TextView textView = (TextView) binding.tvDate;
        if (dateText != null) {
            textView.setText(dateText);
        }
        // The values 0 and 8 are View.VISIBLE and View.GONE. With no formattable date the row
        // collapses, and the old text stays in place but is hidden.
        textView.setVisibility(dateText != null ? 0 : 8);
        ((TextView) binding.tvAction).setOnClickListener(new TicketItemClickListener(this, orderTicketEntity, 0));
        // Both the label and the row get new listeners on every bind, so a recycled holder never
        // reports the entity it showed before.
        binding.getRoot().setOnClickListener(new TicketItemClickListener(this, orderTicketEntity, 1));
    }
}
