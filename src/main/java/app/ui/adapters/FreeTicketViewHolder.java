package app.ui.adapters;

import android.widget.TextView;

import com.dalvinor.nornevio.data.entities.FreeTicketInfo;

import app.belnonia.holders.BaseViewHolder;
import viewbinding.TicketRowBinding;

/**
 * Holder for entered and not-entered tickets.
 */
public final class FreeTicketViewHolder extends BaseViewHolder {

  public static final int DEFAULT_ENTERED = 0;

  public final TicketRowBinding binding;

  public FreeTicketViewHolder(TicketRowBinding binding) {
    super(binding.getRootLayout());
    this.binding = binding;
  }

  /**
   * Name goes to etRequiredRatings, entered to valueText and not-entered to tvSubtitle. A null
   * count is shown as "0".
   */
  public void bindTicket(FreeTicketInfo item) {
    ((TextView) binding.etRequiredRatings).setText(item.getName());
    ((TextView) binding.valueText).setText(String.valueOf((item.getEntered() == null) ? DEFAULT_ENTERED : item.getEntered()));
    ((TextView) binding.tvSubtitle).setText(String.valueOf((item.getNotEntered() == null) ? DEFAULT_ENTERED : item.getNotEntered()));
  }

  @Override
  public void bind(Object item) {
    // The item must be a FreeTicketInfo.
    bindTicket((FreeTicketInfo) item);
  }
}
