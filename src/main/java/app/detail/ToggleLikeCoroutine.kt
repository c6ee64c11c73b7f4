package app.detail

import util.bearerHeader

class ToggleLikeCoroutine(
    private val viewModel: EventDetailViewModel,
    private val commentId: String
) {
    suspend operator fun invoke() {
        // The response is dropped, so callers get no result or like state.
        viewModel.repository.service.toggleLikeCommentEvents(
            bearerHeader(viewModel.session.accessToken),
            commentId
        )
    }
}
