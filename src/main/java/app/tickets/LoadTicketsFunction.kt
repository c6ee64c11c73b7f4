/*
 * Wraps the fragment's loadTickets call as a no-argument function for use as a callback.
 */
package app.tickets

import com.dalvinor.nornevio.ui.profile.nftTickets.OrderTicketsFragment

class LoadTicketsFunction(private val fragment: OrderTicketsFragment) : () -> Unit {

    override fun invoke() {
        fragment.loadTickets()
    }
}
