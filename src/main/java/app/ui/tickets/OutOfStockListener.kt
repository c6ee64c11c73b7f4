/*
 * Shows an out-of-stock warning on the ticket selection screen when invoked with true; a false
 * value shows no message.
 */
package app.ui.tickets

import app.util.Messages
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.ui.purchases.selectTickets.SelectTicketsFragment

class OutOfStockListener(private val fragment: SelectTicketsFragment) : (Boolean) -> Unit {
  override fun invoke(outOfStock: Boolean) {
    if (outOfStock) {
      fragment.apply {
        Messages.make(fragment.binding.contentLayout, getString(R.string.out_of_stock_warning)).show()
      }
    } else {
      SelectTicketsFragment.defaultValue
    }
  }
}
