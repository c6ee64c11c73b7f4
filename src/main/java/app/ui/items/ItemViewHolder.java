/*
 * A RecyclerView holder that keeps a GoogleSignInBinding and uses its constraint-layout root as
 * the item view.
 */
package app.ui.items;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.GoogleSignInBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
   public final GoogleSignInBinding binding;

   public ItemViewHolder(GoogleSignInBinding binding) {
      super(binding.asConstraintLayout());
      this.binding = binding;
   }
}
