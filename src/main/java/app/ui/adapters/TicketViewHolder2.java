/*
 * Binds a TicketEntity into a picture card. Glide loads the ticket's NFT image into the picture
 * view with a placeholder while loading, and the ticket name goes into the title text.
 */
package app.ui.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import app.belnonia.holders.BaseViewHolder;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.entities.TicketEntity;
import viewbinding.MultiItemBinding;

public final class TicketViewHolder2 extends BaseViewHolder {
    public static final int viewType = 0;
    public final MultiItemBinding binding;

    public TicketViewHolder2(MultiItemBinding binding) {
        super(binding.asConstraintLayout());
        this.binding = binding;
    }

    @Override
    public final void bind(Object item) {
        TicketEntity ticketEntity = (TicketEntity) item;

        // Glide.with(itemView) ties the load to the lifecycle of the view's host, and the
        // placeholder drawable shows until the image arrives.
        com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(this.itemView)
                .load(ticketEntity.getNftTicket())
                .placeholder(R.drawable.bg_placeholder_smile);

        MultiItemBinding binding = this.binding;
        // secondView is cast to ImageView and thirdView to TextView, so the binding must hold the
        // picture and the title in those slots.
        request.into((ImageView) binding.secondView);

        ((TextView) binding.thirdView).setText(ticketEntity.getName());
    }
}
