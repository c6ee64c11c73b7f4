package app.ui.userdetail

import android.content.Intent
import com.dalvinor.nornevio.data.entities.EventEntity
import com.dalvinor.nornevio.ui.userDetail.EventsSellerFragment
import events.EventIntents

/**
 * Kind 0 opens the event detail as it is, and any other kind opens it to buy (confirmPay). Both
 * receive the user_id argument, which is null when absent.
 */
class EventClickHandler(
    private val fragment: EventsSellerFragment,
    private val kind: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // Throws if the item is not an EventEntity.
        val event = p1 as EventEntity
        openEvent(event)
        return Unit
    }

    private fun openEvent(event: EventEntity) {
        var intent: Intent? = null
        val ctx = fragment.requireContext()
        val userId = fragment.arguments?.getString("user_id")
        when (kind) {
            0 -> intent = EventIntents.eventDetailIntent(ctx, event, userId)
            else -> intent = EventIntents.eventDetailIntent(ctx, event, userId, true)
        }
        fragment.startActivity(intent)
    }
}
