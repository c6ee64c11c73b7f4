package tickets

import android.view.View
import com.dalvinor.nornevio.data.entities.OrderTicketEntity
import com.dalvinor.nornevio.ui.profile.nftTickets.OrderTicketNftFragment

/**
 * The NFT page's mint button, by kind: 0 shows the ticket's mint transaction (the sheet owner's
 * onTicketClick), any other kind asks the sheet owner to open the mint sheet for the ticket.
 */
class TicketActionClickListener(
    private val fragment: OrderTicketNftFragment,
    private val orderTicket: OrderTicketEntity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.placeholderController?.onTicketClick(orderTicket)
            else -> fragment.mediaHandler?.onMintRequested(orderTicket)
        }
    }
}
