/*
 * Sends toggleLikeCommentEvents for commentId with the user's auth header and discards the
 * response, running in the caller's context.
 */
package app.detail

import app.util.authHeader

class ToggleLikeCoroutine(
    private val viewModel: EventDetailViewModel,
    private val commentId: String
) {
    suspend operator fun invoke() {
        viewModel.service.toggleLikeCommentEvents(
            viewModel.currentUser.accessToken.authHeader(),
            commentId
        )
    }
}
