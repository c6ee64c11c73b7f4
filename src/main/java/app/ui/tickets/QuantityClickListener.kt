package app.ui.tickets

import android.view.View
import com.dalvinor.nornevio.data.entities.purchases.AvailableTickets

/**
 * The + (kind 0) and - (any other kind) buttons of one ticket type in [TicketsAdapter]. + raises
 * the quantity while it stays within [maxAmount] and reports out of stock otherwise; - lowers it
 * down to zero. A change redraws the row and reports the new total (the quantities of all types)
 * with the ids of this type's tickets to send: quantity times the adapter's step.
 */
class QuantityClickListener(
  private val holder: TicketTypeHolder,
  private val item: AvailableTickets,
  private val position: Int,
  private val maxAmount: Int,
  private val kind: Int
) : View.OnClickListener {
  override fun onClick(view: View) {
    if (kind == 0) {
      val outOfStock = item.quantity >= maxAmount
      holder.onOutOfStock(outOfStock)
      if (outOfStock) return
      item.quantity += 1
    } else {
      if (item.quantity <= 0) return
      item.quantity -= 1
    }
    val adapter = holder.parent
    adapter.ticketMap[item.id] = item.quantity
    adapter.notifyItemChanged(position)
    val total = adapter.ticketMap.values.sumOf { it as Int }
    holder.onAmountChanged(total, item.ticketsId.take(item.quantity * adapter.step), item.id, item.title)
  }
}
