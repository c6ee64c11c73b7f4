/*
 * Fetches event details with an auth header built from the access token and posts them to
 * eventDetail, without switching dispatchers.
 */
package app.detail

import app.util.authHeader

class LoadEventDetailCoroutine(
    private val viewModel: EventDetailViewModel,
    private val eventId: String
) {
    suspend operator fun invoke() {
        val result = viewModel.service.getEventDetail(
            viewModel.currentUser.accessToken.authHeader(),
            eventId
        )
        viewModel.eventDetail.postValue(result)
    }
}
