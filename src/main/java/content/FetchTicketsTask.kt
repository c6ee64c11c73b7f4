/*
 * Fetches the tickets of vm.eventId, first posting FetchEmpty.EMPTY to sendLiveData so observers
 * see a reset before the result arrives.
 */
package content

import android.util.Log
import app.purchases.ui.FetchEmpty

suspend fun fetchTickets(vm: TicketsViewModel) {
    vm.sendLiveData.postValue(FetchEmpty.EMPTY)

    val result = vm.ticketRepository.fetchTickets(
        vm.getUser().accessToken,
        vm.eventId
    )

    Log.d("RESPONSE TICKETS :::", "$result")
    vm.sendLiveData.postValue(result)
}
