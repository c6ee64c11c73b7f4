package tickets

import app.ui.sheets.TicketActionCallback
import com.dalvinor.nornevio.data.entities.OrderTicketEntity

/**
 * The mint sheet's listener (MintSheetDialog.listener) as the order tickets list names it: the
 * wallet address typed for a ticket arrives in onAddressSubmitted.
 */
interface OrderTicketMintListener : TicketActionCallback {
    fun onAddressSubmitted(ticket: OrderTicketEntity, address: String)

    override fun onTicketAction(ticket: OrderTicketEntity, action: String) = onAddressSubmitted(ticket, action)
}
