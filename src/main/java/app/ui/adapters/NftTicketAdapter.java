/*
 * Lists ticket entities as picture-and-title cards. It builds each holder's binding by hand from
 * the item_nft_ticket_simple layout and leaves data binding to TicketViewHolder2. The list is
 * stored by reference in tickets, and each element must be a TicketEntity, which TicketViewHolder2
 * casts to.
 */
package app.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;

import app.belnonia.holders.BaseViewHolder;
import viewbinding.MultiItemBinding;

import java.util.ArrayList;
import java.util.List;

public final class NftTicketAdapter extends RecyclerView.Adapter {
    public List tickets;

    public NftTicketAdapter(ArrayList tickets) {
        this.tickets = tickets;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int defaultType = TicketViewHolder2.viewType;
        View itemView = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nft_ticket_simple, parent, false);

        // The lookups are nested, so the first missing view ends the chain and id still holds that
        // view's id for the error below.
        int id;

        id = R.id.cardView;
        CardView cardView = ViewBindings.findChildViewById(itemView, id);
        if (cardView != null) {
            id = R.id.ivPicture;
            ImageView ivPicture = ViewBindings.findChildViewById(itemView, id);

            if (ivPicture != null) {
                id = R.id.tvTitle;
                TextView tvTitle = ViewBindings.findChildViewById(itemView, id);
                if (tvTitle != null) {
                    // The root must be a ConstraintLayout. The card, picture and title views fill
                    // the binding's slots in that order.
                    MultiItemBinding binding = new MultiItemBinding((ConstraintLayout) itemView, cardView, ivPicture, tvTitle, 8);
                    TicketViewHolder2 viewHolder = new TicketViewHolder2(binding);
                    return viewHolder;
                }
            }
        }

        // Reached only when a lookup returned null. For example, if ivPicture is missing, id is
        // R.id.ivPicture and its resource name goes into the message.
        String resourceName = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(this.tickets.get(position));
    }

    @Override
    public final int getItemCount() {
        return this.tickets.size();
    }
}
