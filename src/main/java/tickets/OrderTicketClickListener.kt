package tickets

import com.dalvinor.nornevio.data.entities.OrderTicketEntity

/**
 * The order tickets list as owner of the ticket sheet: a mint request from the sheet opens its mint
 * sheet (showMintSheet), and a ticket chosen in the sheet is passed to onTicketSelected.
 */
interface OrderTicketClickListener : MediaHandler {
    fun showMintSheet(entity: OrderTicketEntity)

    fun onTicketSelected(entity: OrderTicketEntity)

    /** A request without a ticket opens nothing. */
    override fun onMintRequested(entity: OrderTicketEntity?) {
        if (entity != null) showMintSheet(entity)
    }
}
