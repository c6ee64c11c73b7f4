/*
 * Shows a sales summary in two text views of a social links binding: the amount as a whole price
 * in btnSpotify and the total ticket count in btnInstagram.
 */
package app.ui.adapters;

import android.widget.TextView;

import androidx.annotation.NonNull;

import app.belnonia.holders.BaseViewHolder;

import com.dalvinor.nornevio.data.entities.SalesEntity;

import org.jetbrains.annotations.NotNull;

import app.news.ViewHolderFactory;
import app.ui.userdetail.DateFormatter;
import viewbinding.SocialLinksBinding;

public final class SalesViewHolder extends BaseViewHolder<SalesEntity> {

    public final SocialLinksBinding binding;

    public SalesViewHolder(@NonNull SocialLinksBinding itemView) {
        super(itemView.asConstraintLayout());
        this.binding = itemView;
    }

    @Override
    public final void bind(SalesEntity item) {
        bindSales(item);
    }

    public final void bindSales(@NotNull SalesEntity sales) {
        ((TextView) binding.btnSpotify).setText(ViewHolderFactory.formatPriceWhole(sales.getAmount()));
        // A null ticket total stays null when widened to Long and is passed to
        // DateFormatter.formatCount unchanged.
        Integer tickets = sales.getTotalTickets();
        ((TextView) binding.btnInstagram).setText(DateFormatter.formatCount(tickets != null ? tickets.longValue() : null));

    }
}
