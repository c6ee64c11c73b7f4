package tickets

import com.dalvinor.nornevio.data.entities.OrderTicketEntity

/**
 * The owner of a ticket sheet, as its NFT page sees it: the page's mint button asks it to open the
 * mint sheet for the ticket. TicketBottomSheetDialog holds it as `helper` and hands it to the page.
 */
interface MediaHandler {
    fun onMintRequested(entity: OrderTicketEntity?)
}

/** The ticket sheet's name for the same role (TicketBottomSheetDialog.helper). */
typealias TicketHelper = MediaHandler
