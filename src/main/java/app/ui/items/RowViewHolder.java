/*
 * A RecyclerView holder that keeps a SocialLinksBinding and uses its CardView root as the item
 * view.
 */
package app.ui.items;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.SocialLinksBinding;

public final class RowViewHolder extends RecyclerView.ViewHolder {
   public final SocialLinksBinding binding;

   public RowViewHolder(SocialLinksBinding binding) {
      super(binding.asCardView());
      this.binding = binding;
   }
}
