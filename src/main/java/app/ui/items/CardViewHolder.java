/*
 * A RecyclerView holder that keeps a MultiItemBinding and uses its root as the item view.
 */
package app.ui.items;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import viewbinding.MultiItemBinding;

public final class CardViewHolder extends RecyclerView.ViewHolder {
   public final MultiItemBinding binding;

   public CardViewHolder(MultiItemBinding binding) {
      // The root is cast to CardView, so any other root type throws ClassCastException.
      super((CardView) binding.rootView);
      this.binding = binding;
   }
}
