package app.ui.adapters;

import app.belnonia.holders.BaseViewHolder;
import viewbinding.ContainerBinding;

/**
 * A ViewHolder that handles placeholder content for the adapter.
 */
public final class PlaceholderViewHolder extends BaseViewHolder {

  public PlaceholderViewHolder(ContainerBinding binding) {
    super(binding.getRoot());
  }

  /**
   * Nothing to bind; the row only shows its inflated container.
   */
  @Override
  public void bind(Object item) {
  }
}
