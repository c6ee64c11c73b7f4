/*
 * Suspending call that asks the events repository to set the current user's attendance on one
 * event, and returns the result.
 */
package app.ui.userdetail

import com.dalvinor.nornevio.data.entities.EventEntity

class AttendRequestCoroutine(
    private val event: EventEntity,
    private val viewModel: UserProfileViewModel,
    private val attend: Boolean
) {
    suspend operator fun invoke() =
        viewModel.eventsRepository.attendEvent(viewModel.getCurrentUser().accessToken, event.id, attend)
}
