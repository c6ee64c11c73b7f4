/*
 * Opens a ticket bottom sheet for the given ticket, with arguments marking it not minted, with a
 * null hash and with show_main set. The fragment is wired in as the sheet's callbacks, helper and
 * tabsHelper. The sheet is stored in ticketDialog before it is shown, so later ticket updates can
 * reach it.
 */
package app.tickets

import androidx.core.os.bundleOf
import com.dalvinor.nornevio.data.entities.OrderTicketEntity
import com.dalvinor.nornevio.ui.dialogs.TicketBottomSheetDialog
import com.dalvinor.nornevio.ui.profile.nftTickets.OrderTicketsFragment

class ShowTicketFunction(private val fragment: OrderTicketsFragment) : (OrderTicketEntity) -> Unit {

    override fun invoke(ticket: OrderTicketEntity) {
        fragment.apply {
            ticketDialog = TicketBottomSheetDialog().apply {
                arguments = bundleOf(
                    "order_ticket" to ticket,
                    "minted" to false,
                    "hash" to null,
                    "show_main" to true
                )
                callbacks = fragment
                helper = fragment
                tabsHelper = fragment
            }.also {
                it.show(childFragmentManager, null)
            }
        }
    }
}
