/*
 * Predicate that is true when the value is an event with the held entity's id; in modes other than
 * 0 a value that is not an event makes the cast throw.
 */
package app.ui.adapters

import com.dalvinor.nornevio.data.entities.EventEntity

internal class EventIdMatcher(private val entity: EventEntity, private val mode: Int) : Function1<Any?, Boolean> {
    override fun invoke(value: Any?): Boolean {
        // Mode 0 accepts any value; other modes expect an EventEntity
        return when (mode) {
            0 -> value is EventEntity &&
                    entity.id == value.id
            else -> {
                val event = value as EventEntity
                entity.id == event.id
            }
        }
    }
}
