/*
 * Bundles two three-argument EventDetailActivity callbacks into one Function3. Index 0 forwards a
 * reply, carrying the user, the message and an integer, to the extras ViewModel as a ReplyIntent.
 * Any other index runs the purchase flow, which logs an analytics event and opens
 * ShoppingCartActivity with the event and JSON-encoded ticket data.
 */
package app.detail

import android.content.Intent
import android.os.Bundle
import app.comment.ReplyIntent
import com.google.gson.Gson
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.EventEntity
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.ui.eventDetail.EventDetailActivity
import com.dalvinor.nornevio.ui.shoppingCart.ShoppingCartActivity
import analytics.AnalyticsHolder
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to one of the three-argument callbacks of [EventDetailActivity], selected by [index].
 */
class EventDetailTripleRef(receiver: Any?, val index: Int) : FunctionReferenceImpl(
    3, receiver, EventDetailActivity::class.java,
    when (index) {
        1 -> "onClickBuyTicket"
        else -> "onReply"
    },
    when (index) {
        1 -> "onClickBuyTicket(Lcom/dalvinor/nornevio/data/entities/EventEntity;Ljava/util/List;Ljava/util/Map;)V"
        else -> "onReply(Lcom/dalvinor/nornevio/data/entities/ShortUserEntity;Ljava/lang/String;I)V"
    }, 0
), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (index) {
            0 -> {
                val userEntity = p1 as ShortUserEntity?
                val message = p2 as String
                val index = p3 as Int
                val receiver = receiver as EventDetailActivity
                EventDetailActivity.DEFAULT_INDEX
                receiver.extrasViewModel.handleAction(
                    ReplyIntent(
                        userEntity,
                        message,
                        index
                    )
                )
            }

            else -> {
                val event = p1 as EventEntity
                val ticketList = p2 as List<*>
                // The cast of the quantity map is unchecked and the map may be null, in which case
                // no quantity extra is added.
                val ticketQuantity = p3 as Map<String?, Int?>?
                val receiver = receiver as EventDetailActivity
                EventDetailActivity.DEFAULT_INDEX
                val analytics = AnalyticsHolder.analytics
                val bundle = Bundle()
                // The analytics bundle carries only the event id, under app_event_id.
                bundle.putString("app_event_id", event.id)
                analytics.logEvent("app_tapped_button_comprar_ahora", bundle)
                ShoppingCartActivity.DEFAULT_VALUE
                // One Gson instance serialises the ticket list, the optional quantity map and the
                // seller list, so the cart screen receives all three as JSON strings.
                val gson = Gson()
                receiver.startActivity(
                    Intent(
                        receiver,
                        ShoppingCartActivity::class.java
                    ).putExtra(
                        "event", event
                    ).putExtra(
                        "tickets", gson.toJson(ticketList)
                    ).apply {
                        ticketQuantity?.let {
                            putExtra("quantity", gson.toJson(it))
                        }
                        // Sellers are copied into an ArrayList before encoding. The extra is
                        // omitted when the event detail or its sellers are null, and seller_id is
                        // omitted when the activity has none.
                        receiver.eventDetail?.sellers?.toCollection(ArrayList())?.let {
                            putExtra("sellers", gson.toJson(it))
                        }
                        receiver.sellerId?.let {
                            putExtra("seller_id", it)
                        }
                    }
                )
                // Applies the slide_in_up and nothing transitions to this startActivity, and it
                // must follow the startActivity call to take effect.
                receiver.overridePendingTransition(R.anim.slide_in_up, R.anim.nothing)
            }
        }
        return Unit
    }
}
