package content

import com.dalvinor.nornevio.data.entities.OrderEntity
import com.dalvinor.nornevio.data.entities.purchases.UserPurchasedTickets

/**
 * The orders bought for the event [eventId] among the month groups [groups], or null when the
 * event is not among them. An event found without orders gives an empty list.
 */
fun findEventPurchases(eventId: String, groups: List<UserPurchasedTickets>): List<OrderEntity>? {
    val ticket = groups.flatMap { it.events }.firstOrNull { it.eventId == eventId } ?: return null
    return ticket.orders ?: emptyList()
}
