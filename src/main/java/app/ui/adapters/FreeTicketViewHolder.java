package app.ui.adapters;

import android.widget.TextView;

import com.dalvinor.nornevio.data.entities.FreeTicketInfo;

import app.belnonia.holders.BaseViewHolder;
import viewbinding.MultiItemBinding;

/**
 * Holder for entered and not-entered tickets.
 */
public final class FreeTicketViewHolder extends BaseViewHolder {

  public static final int DEFAULT_ENTERED = 0;

  public final MultiItemBinding binding;

  public FreeTicketViewHolder(MultiItemBinding binding) {
    super(binding.asLinearLayout());
    this.binding = binding;
  }

  /**
   * Name goes to thirdView, entered to firstView and not-entered to secondView. A null
   * count is shown as "0".
   */
  public void bindTicket(FreeTicketInfo item) {
    ((TextView) binding.thirdView).setText(item.getName());
    ((TextView) binding.firstView).setText(String.valueOf((item.getEntered() == null) ? DEFAULT_ENTERED : item.getEntered()));
    ((TextView) binding.secondView).setText(String.valueOf((item.getNotEntered() == null) ? DEFAULT_ENTERED : item.getNotEntered()));
  }

  @Override
  public void bind(Object item) {
    // The item must be a FreeTicketInfo.
    bindTicket((FreeTicketInfo) item);
  }
}
