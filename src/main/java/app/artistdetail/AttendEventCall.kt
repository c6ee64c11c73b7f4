/*
 * Asks the view model's event repository to set the current user's attendance for one event,
 * passing the user's access token and the event id.
 */
package app.artistdetail

import com.dalvinor.nornevio.data.entities.EventEntity

class AttendEventCall(
    val event: EventEntity,
    val viewModel: ProfileViewModel,
    val attend: Boolean
) {

    suspend fun execute() =
        viewModel.eventRepository.attendEvent(
            viewModel.currentUser.accessToken,
            event.id,
            attend
        )
}
