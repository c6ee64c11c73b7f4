package app.ui.tickets

import androidx.recyclerview.widget.RecyclerView
import com.dalvinor.nornevio.databinding.ItemSelectTicketsHolderBinding

/**
 * One ticket type of the select-tickets list: its name, how many are left and the quantity
 * selector. [parent] gives the step (tickets per unit of quantity, one for each receiver).
 */
class TicketTypeHolder(
  val parent: TicketsAdapter,
  val binding: ItemSelectTicketsHolderBinding,
  val onAmountChanged: TicketAmountListener,
  val onOutOfStock: OutOfStockListener
) : RecyclerView.ViewHolder(binding.root)
