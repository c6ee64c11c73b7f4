package app.purchasedetail

import com.dalvinor.nornevio.data.entities.OrderEntity
import com.dalvinor.nornevio.data.entities.OrderTicketEntity

/** One row of the purchase detail list; PurchaseDetailAdapter picks a view type per subtype. */
sealed class DetailPurchaseItem {
    /** A ticket the user still holds and may send, see or mint. */
    class NotSentTickets(val ticket: OrderTicketEntity) : DetailPurchaseItem()

    /** A ticket the user sent to someone else, pending or received. */
    class SentTickets(val ticket: OrderTicketEntity) : DetailPurchaseItem()

    /** The payment summary of the order, with its tickets for the inner list. */
    class ShoppingInfo(val items: List<OrderTicketEntity>, val order: OrderEntity) : DetailPurchaseItem()
}

object HeaderItem : DetailPurchaseItem()

object ShoppingTitleItem : DetailPurchaseItem()

/** The last row, holding the finish button. */
object SpacerItem : DetailPurchaseItem()
