/*
 * When invoked, it reloads the fragment's events, passing true. Every actionType value makes this
 * same call.
 */
package app.nornevio.main

import com.dalvinor.nornevio.ui.main.EventsFragment

class RefreshEventsAction(
    private val fragment: EventsFragment,
    private val actionType: Int
) : () -> Unit {
    override fun invoke() {
        when (actionType) {
            0 -> fragment.reloadEvents(true)
            else -> fragment.reloadEvents(true)
        }
    }
}
