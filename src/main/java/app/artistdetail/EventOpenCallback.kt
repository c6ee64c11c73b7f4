/*
 * Starts the event detail activity for a chosen event. Kind 0 builds the intent from the entity
 * and null, and any other kind also passes true.
 */
package app.artistdetail

import events.EventIntents
import com.dalvinor.nornevio.data.entities.EventEntity
import com.dalvinor.nornevio.ui.artistDetail.ArtistEventsFragment

class EventOpenCallback(
    val fragment: ArtistEventsFragment,
    val kind: Int
) : (EventEntity) -> Unit {

    fun openEvent(entity: EventEntity) {
        when (kind) {
            0 -> {
                fragment.startActivity(
                    EventIntents.eventDetailIntent(
                        fragment.requireContext(),
                        entity,
                        null
                    )
                )
            }
            else -> {
                // The trailing true is the only difference from kind 0; the events list holds one
                // callback of each kind.
                fragment.startActivity(
                    EventIntents.eventDetailIntent(
                        fragment.requireContext(),
                        entity,
                        null,
                        true
                    )
                )
            }
        }
    }

    override fun invoke(entity: EventEntity) {
        openEvent(entity)
    }
}
