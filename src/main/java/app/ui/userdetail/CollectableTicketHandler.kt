/*
 * Click callback for a collectable: when the collectable has an order ticket, it opens a ticket
 * bottom sheet on the fragment's child fragment manager, with the fragment as the dialog's
 * callbacks and helpers, and keeps the dialog in fragment.ticketDialog. With no ticket it does
 * nothing, and it always returns Unit.
 */
package app.ui.userdetail

import androidx.core.os.bundleOf
import com.dalvinor.nornevio.data.entities.CollectableEntity
import com.dalvinor.nornevio.ui.dialogs.TicketBottomSheetDialog
import com.dalvinor.nornevio.ui.userDetail.CollectablesFragment

class CollectableTicketHandler(private val fragment: CollectablesFragment) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val collectable = p1 as CollectableEntity
        collectable.orderTicket?.let { orderTicket ->
            val isMinted = collectable.minted == true
            val hash = collectable.hashMint
            val dialog = TicketBottomSheetDialog().apply {
                arguments = bundleOf(
                    "order_ticket" to orderTicket,
                    "minted" to isMinted,
                    "hash" to hash,
                    "show_main" to false
                )
                callbacks = fragment
                helper = fragment
                tabsHelper = fragment
            }
            fragment.ticketDialog = dialog
            dialog.show(fragment.childFragmentManager, null)
        }
        return Unit
    }
}
