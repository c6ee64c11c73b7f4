/*
 * Records the ticket selection for one ticket type on the fragment and refreshes its footer each
 * time a quantity changes.
 */
package app.ui.tickets

import android.util.Log
import com.dalvinor.nornevio.data.entities.purchases.SelectedTickets
import com.dalvinor.nornevio.ui.purchases.selectTickets.SelectTicketsFragment

class TicketAmountListener(private val fragment: SelectTicketsFragment) : (Int, List<String>?, Int, String) -> Unit {
  override fun invoke(total: Int, ticketIds: List<String>?, ticketTypeId: Int, title: String) {
    fragment.apply {
      totalTicketCount = total
      // Removing the earlier entry for this type first makes each call replace that type's
      // selection instead of adding another entry.
      selectedTickets.find { it.id == ticketTypeId }?.apply { selectedTickets.remove(this) }
      selectedTickets.add(SelectedTickets(ticketIds ?: listOf(), ticketTypeId, title))
      Log.d("ticketsPayload :::", selectedTickets.toString())
      updateFooter()
    }
  }
}
