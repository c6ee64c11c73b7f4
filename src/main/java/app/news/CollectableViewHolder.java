/*
 * Fills a card row for a collectable from the ticket inside its order ticket: the event name, the
 * ticket name, the ticket NFT image and a formatted event start date. Every value is read through
 * a null-safe chain, so a collectable missing its order ticket, ticket or event leaves those
 * fields empty or hidden. The constructor sets the fixed label text once. bindCollectable rewrites
 * every per-item field and the card's click listener on each bind, so a recycled holder carries no
 * data from a previous row.
 */
package app.news;

import kotlin.jvm.functions.Function1;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.entities.CollectableEntity;
import com.dalvinor.nornevio.data.entities.OrderTicketEntity;
import com.dalvinor.nornevio.data.entities.ShortEventEntity;
import com.dalvinor.nornevio.data.entities.TicketEntity;

import app.belnonia.holders.BaseViewHolder;
import app.ui.userdetail.DateFormatter;
import app.ui.widgets.SpanishLocale;
import app.nornevio.main.ClickDispatcher;
import kotlin.jvm.internal.Intrinsics;
import viewbinding.ItemViewBinding;

import java.util.Locale;

public final class CollectableViewHolder extends BaseViewHolder {
    public static final int VIEW_TYPE = 0;

    public final ItemViewBinding binding;
    public final Function1 onClick;

    public CollectableViewHolder(ItemViewBinding binding, Function1 onClick) {
        super(binding.getCardContainer());
        this.binding = binding;
        this.onClick = onClick;
        // The see_nft label never depends on the item, so it is set only here rather than on every
        // bind.
        TextView seeNftText = (TextView) binding.countText;
        seeNftText.setText((CharSequence) this.itemView.getContext().getString(R.string.see_nft));
        TextView subtitle = (TextView) binding.containerView;
        Intrinsics.checkNotNullExpressionValue(subtitle, "binding.tvSubtitle");
        // bindCollectable later writes the ticket name into this same view but never changes its
        // visibility, so it stays hidden for every row.
        subtitle.setVisibility(View.GONE);
    }

    @Override
    public final void bind(Object item) {
        bindCollectable((CollectableEntity) item);
    }

    public final void bindCollectable(CollectableEntity item) {
        Intrinsics.checkNotNullParameter(item, "item");
        ItemViewBinding binding = this.binding;

        OrderTicketEntity orderTicket = item.getOrderTicket();
        TicketEntity ticket;
        ShortEventEntity event;
        String eventName;
        // Any missing link in the order ticket, ticket and event chain yields a null name, which
        // the TextView shows as empty text.
        if (orderTicket != null && (ticket = orderTicket.getTicket()) != null && (event = ticket.getEvent()) != null) {
            eventName = event.getName();
        } else {
            eventName = null;
        }
        ((TextView) binding.footerView).setText(eventName);

        OrderTicketEntity orderTicket1 = item.getOrderTicket();
        TicketEntity ticket1;
        String ticketName;
        if (orderTicket1 != null && (ticket1 = orderTicket1.getTicket()) != null) {
            ticketName = ticket1.getName();
        } else {
            ticketName = null;
        }
        ((TextView) binding.containerView).setText(ticketName);

        ImageView ivPicture = (ImageView) binding.extraView;
        Intrinsics.checkNotNullExpressionValue(ivPicture, "ivPicture");
        OrderTicketEntity orderTicket2 = item.getOrderTicket();
        TicketEntity ticket2;
        String nftTicket;
        if (orderTicket2 != null && (ticket2 = orderTicket2.getTicket()) != null) {
            nftTicket = ticket2.getNftTicket();
        } else {
            nftTicket = null;
        }
        // A null NFT reference is passed on unchanged when the chain breaks.
        com.bumptech.glide.f_2.G(ivPicture, nftTicket);

        OrderTicketEntity orderTicket3 = item.getOrderTicket();
        TicketEntity ticket3;
        ShortEventEntity event3;
        String eventDateStart;
        if (orderTicket3 != null && (ticket3 = orderTicket3.getTicket()) != null && (event3 = ticket3.getEvent()) != null) {
            eventDateStart = event3.getDateStart();
        } else {
            eventDateStart = null;
        }

        String date;
        if (eventDateStart != null) {
            Locale _spanishLocale = SpanishLocale.spanishLocale;
            // Reached only when the chain above produced a start date, so each link was non-null
            // there and these checks do not expect to fail.
            OrderTicketEntity currentOrderTicket = item.getOrderTicket();
            Intrinsics.checkNotNull(currentOrderTicket);
            TicketEntity currentTicket = currentOrderTicket.getTicket();
            Intrinsics.checkNotNull(currentTicket);
            ShortEventEntity currentEvent = currentTicket.getEvent();
            Intrinsics.checkNotNull(currentEvent);
            String dateStart = currentEvent.getDateStart();
            Intrinsics.checkNotNull(dateStart);
            // The input pattern is an ISO timestamp with milliseconds and a zone offset, and the
            // output is an abbreviated weekday plus day/month. The result is checked for null and
            // emptiness before its first character is title-cased, so the weekday starts with a
            // capital.
            String raw = DateFormatter.format(dateStart, "yyyy-MM-dd'T'HH:mm:ss.SSSX", "EEE dd/MM");
            if (raw != null && raw.length() > 0) {
                char firstChar = raw.charAt(0);
                String head = String.valueOf(Character.toTitleCase(firstChar));
                String tail = raw.substring(1);
                Intrinsics.checkNotNullExpressionValue(tail, "this as java.lang.String).substring(startIndex)");
                date = head + tail;
            } else {
                date = raw;
            }
        } else {
            date = null;
        }

        // tvDate
        TextView dateView = (TextView) binding.labelText;
        Intrinsics.checkNotNullExpressionValue(dateView, "tvDate");
        boolean showLayout;
        // Only a null date hides the view; an empty formatted string still leaves it visible with
        // no text.
        if (date != null) {
            dateView.setText(date);
            showLayout = true;
        } else {
            showLayout = false;
        }

        dateView.setVisibility(showLayout ? View.VISIBLE : View.GONE);
        // ClickDispatcher gets code 26 with this holder and the current item. Replacing the
        // listener on each bind keeps taps tied to the item now shown.
        binding.getCardContainer().setOnClickListener(new ClickDispatcher(26, this, item));
    }
}
