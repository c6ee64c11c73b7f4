/*
 * Fetches events filtered by s, falling back to vm.eventName when s is null, and posts
 * ContentLoading before the result to vm.state.
 */
package content

import android.app.Application
import events.ContentLoading

suspend fun fetchEventsByFilter(vm: TicketsViewModel, s: String?) {
    vm.state.postValue(ContentLoading)

    val result = vm.eventRepository.fetchEvents(
        vm.getUser().accessToken,
        vm.getApplication<Application>(),
        s ?: vm.eventName
    )

    vm.state.postValue(result)
}
