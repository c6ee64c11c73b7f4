/*
 * Row holder for a header, keeping its binding and the adapter it reports to; the binding's card
 * view is its root.
 */
package app.purchases;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.SocialLinksBinding;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final PurchaseTicketAdapter listener;
    public final SocialLinksBinding binding;
    public HeaderViewHolder(PurchaseTicketAdapter listener, SocialLinksBinding binding) {
        super(binding.asCardView());
        this.listener = listener;
        this.binding = binding;
    }
}
