package app.purchasedetail

import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.entities.OrderEntity
import com.dalvinor.nornevio.data.entities.UserEntity
import com.dalvinor.nornevio.data.entities.purchases.UserPurchasedTickets

/** State of the purchase detail screen, posted by OrderLoader to stateLiveData. */
sealed class PurchaseState

object LoadingState : PurchaseState()

class SuccessState(val shoppingItems: List<DetailPurchaseItem>, val eventName: String) : PurchaseState()

class ErrorState(val errorType: ErrorType) : PurchaseState()

/**
 * Rows of the detail list: header, the tickets the user holds, the ones the user sent, then the
 * payment summary and the finish row.
 */
fun buildShoppingItems(order: OrderEntity, user: UserEntity): List<DetailPurchaseItem> {
    val items = mutableListOf<DetailPurchaseItem>(HeaderItem)
    val (sent, held) = order.orderTickets.partition {
        !it.sentStatus.isNullOrEmpty() && it.userIdSend == user.id
    }
    held.mapTo(items) { DetailPurchaseItem.NotSentTickets(it) }
    sent.mapTo(items) { DetailPurchaseItem.SentTickets(it) }
    items.add(ShoppingTitleItem)
    items.add(DetailPurchaseItem.ShoppingInfo(order.orderTickets, order))
    items.add(SpacerItem)
    return items
}

/** The stored order with this id, searched through every month and event; null when none. */
fun findOrderById(orderId: String, stored: List<UserPurchasedTickets>): OrderEntity? =
    stored.asSequence()
        .flatMap { it.events.asSequence() }
        .flatMap { it.orders.orEmpty().asSequence() }
        .firstOrNull { it.id == orderId }
