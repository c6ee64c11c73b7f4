/*
 * Fetches reviews for postId with the user's access token, using viewModel.page as read at call
 * time.
 */
package app.detail

class LoadCommentsCoroutine(
    private val viewModel: EventDetailViewModel,
    private val postId: String
) {
    suspend operator fun invoke() = viewModel.repository.fetchReviews(
        viewModel.currentUser.accessToken,
        postId,
        page = viewModel.page
    )
}
