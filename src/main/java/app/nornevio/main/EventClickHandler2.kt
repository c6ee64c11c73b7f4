/*
 * Handles a tap on an event by logging an analytics event that carries the event id and then
 * opening that event's detail in the fragment. Because the class is an (EventEntity) -> Unit, it
 * can be passed wherever such a callback is expected, and invoke simply forwards to onEventTapped.
 */
package app.nornevio.main

import android.os.Bundle
import analytics.AnalyticsHolder
import com.dalvinor.nornevio.data.entities.EventEntity
import com.dalvinor.nornevio.ui.main.EventsFragment

class EventClickHandler2(
    private val fragment: EventsFragment,
    private val clickType: Int
) : (EventEntity) -> Unit {
    override fun invoke(event: EventEntity) = onEventTapped(event)

    fun onEventTapped(event: EventEntity) {
        // A clickType of 0 logs the evento tap and passes false to openEventDetail. Any other
        // value, such as 1 or -1, logs the comprar tap and passes true.
        when (clickType) {
            0 -> {
                AnalyticsHolder.analytics.logEvent(
                    "app_tapped_button_evento",
                    Bundle().apply {
                        putString("app_event_id", event.id)
                    }
                )
                fragment.openEventDetail(event, false)
            }
            else -> {
                AnalyticsHolder.analytics.logEvent(
                    "app_tapped_button_comprar",
                    Bundle().apply {
                        putString("app_event_id", event.id)
                    }
                )
                fragment.openEventDetail(event, true)
            }
        }
    }
}
