/*
 * Binds an ordered ticket: the ticket name as title, its NFT image into the icon, and a pending or
 * received status. The cancel label is shown only while the order is pending, and its click goes
 * through a ClickRouter with code 11 that carries this holder and the order.
 */
package app.ui.adapters;

import android.widget.TextView;

import com.bumptech.glide.f_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.entities.ShortOrderTicketEntity;
import com.dalvinor.nornevio.data.entities.ShortTicketEntity;

import kotlin.jvm.functions.Function1;
import viewbinding.ItemViewBinding;

/**
 * Holder for an ordered ticket with its status and a cancel button.
 *
 *
 */
public final class OrderTicketViewHolder extends ImageTextViewHolder {

  public static final int DEFAULT_COLOR = 0;

  public final ItemViewBinding binding;
  public final Function1 onCancel;

  public OrderTicketViewHolder(ItemViewBinding binding, Function1 onCancel) {
    super(binding.getLinearContainer(), (ShapeableImageView) binding.contentView, (TextView) binding.footerView,
            (TextView) binding.countText);
    this.binding = binding;
    this.onCancel = onCancel;
  }

  @Override
  public void bind(Object item) {
    ShortOrderTicketEntity item2 = (ShortOrderTicketEntity) item;
    ShortTicketEntity ticket = item2.getTicket();
    // An empty title is used when the order has no ticket or the ticket has no name.
    String ticketName = "";
    if (ticket != null && ticket.getName() != null) {
      ticketName = ticket.getName();
    }
    title.setText(ticketName);
    ShortTicketEntity ticket2 = item2.getTicket();
    String nftImageUrl = null;
    if (ticket2 != null) {
      nftImageUrl = ticket2.getNftTicket();
    }
    // With no ticket, a null URL is passed to f_2.G.
    f_2.G(icon, nftImageUrl);
    ((TextView) binding.labelText).setOnClickListener(new ClickRouter(11, this, item2));
    ((TextView) binding.statusText).setText(Boolean.TRUE.equals(item2.getPending()) ? R.string.ticket_status_pending : R.string.ticket_status_received);
    ((TextView) binding.labelText).setVisibility(
            Boolean.TRUE.equals(item2.getPending()) ? 0 : 8);
  }
}
