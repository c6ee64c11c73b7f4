/*
 * Handles event-list actions according to kind. Kind 0 opens the given string as a link. Any other
 * kind shares an event through a link that carries the current user's id as seller_id.
 */
package app.ui.eventsforsale

import com.dalvinor.nornevio.data.entities.EventEntity
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.ui.main.more.eventsForSale.EventsForSaleFragment
import app.util.openUrl
import sharing.shareEvent

class EventsForSaleCallback(
    private val fragment: EventsForSaleFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                // These casts throw ClassCastException if the argument doesn't match the type
                // expected for the kind.
                val link = it as String
                fragment.context?.openUrl(link)
            }

            else -> {
                val event = it as EventEntity
                val sellerId = AppPreferences.getUser(fragment.requireContext())?.id
                val shareUrl =
                    "https://events.example/event/${event.id}?seller_id=$sellerId"
                fragment.requireContext().shareEvent(
                    event.name,
                    event.about,
                    event.promoImage,
                    shareUrl,
                    EventsForSaleCallback(fragment, 0)
                )
            }
        }
    }
}
