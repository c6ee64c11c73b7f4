/*
 * A no-argument callback that reloads the fragment's events; every kind value ends in the same
 * loadEvents call.
 */
package app.ui.eventsforsale

import com.dalvinor.nornevio.ui.main.more.eventsForSale.EventsForSaleFragment

class LoadEventsReference(
    private val fragment: EventsForSaleFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                fragment.loadEvents()
            }

            else -> fragment.loadEvents()
        }
    }
}
