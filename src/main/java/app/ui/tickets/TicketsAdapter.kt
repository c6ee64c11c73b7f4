/*
 * Binds one row for each available ticket type and wires up its quantity buttons.
 * onCreateViewHolder builds a TicketTypeHolder with the adapter and both listeners.
 * onBindViewHolder works out each item's remaining count, fills its texts and attaches the
 * increase and decrease click listeners. Items are changed in place during binding.
 */
package app.ui.tickets

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalvinor.nornevio.R
import kotlin.math.floor
import com.dalvinor.nornevio.data.entities.purchases.AvailableTickets
import com.dalvinor.nornevio.databinding.ItemSelectTicketsHolderBinding

class TicketsAdapter(
  val items: List<AvailableTickets>,
  val step: Int,
  val onAmountChanged: TicketAmountListener,
  val onOutOfStock: OutOfStockListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  override fun getItemCount() = items.size
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as TicketTypeHolder).apply {
      val item = items[position]
      // Each selected unit uses up step tickets: stock 10, quantity 3 and step 2 give available 4.
      item.available = item.stock.minus(item.quantity * parent.step)
      binding.labelText.text = item.title
      binding.countText.text = item.available.toString()
      binding.extraView.quantityText.text = item.quantity.toString()
      // Caps the quantity at the number of whole step-sized units in stock: stock 10 and step 3
      // give 3.
      val maxAmount = floor((item.stock / parent.step).toDouble()).toInt()
      binding.extraView.quantityText.setTextColor(Color.parseColor(if (item.quantity > 0) "#C658F3" else "#A1A1A1"))
      // The last argument selects which button action the listener performs
      binding.extraView.increaseButton.setOnClickListener(QuantityClickListener(this, item, position, maxAmount, 0))
      binding.extraView.decreaseButton.setOnClickListener(QuantityClickListener(this, item, position, maxAmount, 1))
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(parent.context)
      .inflate(R.layout.item_select_tickets_holder, parent, false)
    // Passing the adapter lets the holder read step through parent.
    return TicketTypeHolder(this, ItemSelectTicketsHolderBinding.bind(view), onAmountChanged, onOutOfStock)
  }

  val ticketMap = HashMap<Any, Any?>()
}
