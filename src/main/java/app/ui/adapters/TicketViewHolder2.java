package app.ui.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import app.belnonia.holders.BaseViewHolder;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.entities.TicketEntity;
import viewbinding.TicketRowBinding;

public final class TicketViewHolder2 extends BaseViewHolder {
    public static final int viewType = 0;
    public final TicketRowBinding binding;

    public TicketViewHolder2(TicketRowBinding binding) {
        super(binding.asConstraintLayout());
        this.binding = binding;
    }

    @Override
    public final void bind(Object item) {
        TicketEntity ticketEntity = (TicketEntity) item;

        // bind casts item to TicketEntity. The request is started from itemView with the ticket's
        // NFT image and drawn into ivPicture; the title is set afterwards.
        com.bumptech.glide.n_2 request = (com.bumptech.glide.n_2) com.bumptech.glide.b_2.f(this.itemView)
                .k(ticketEntity.getNftTicket())
                .h(R.drawable.bg_placeholder_smile);

        TicketRowBinding binding = this.binding;
        request.x((ImageView) binding.ivPicture);

        ((TextView) binding.tvTitle).setText(ticketEntity.getName());
    }
}
