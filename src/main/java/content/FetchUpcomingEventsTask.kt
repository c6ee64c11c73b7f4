/*
 * Records s as the current event, loads the "upcoming" events and posts them only when s is among
 * them. Otherwise markSendFinished searches the "finished" events for it, which is why eventId
 * must be set first.
 */
package content

import android.app.Application
import events.ContentLoading
import events.EventsLoaded

suspend fun fetchUpcomingEvents(vm: TicketsViewModel, s: String) {
    vm.eventId = s
    vm.state.postValue(ContentLoading)

    val result = vm.eventRepository.fetchEvents(
        vm.getUser().accessToken,
        vm.getApplication<Application>(),
        "upcoming"
    )

    if (result is EventsLoaded) {
        if (findEventPurchases(vm.eventId, result.events) != null) {
            val eventId = vm.eventId
            val eventName = vm.eventName
            vm.eventId = eventId
            vm.eventName = eventName
            vm.state.postValue(result)
        } else {
            // Not among the upcoming events, look it up in the finished ones
            vm.markSendFinished(vm.eventId)
        }
    }
}
