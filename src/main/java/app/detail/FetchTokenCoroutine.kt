/*
 * Calls repository.attendEvent with the current user's access token, the post id and forceRefresh,
 * and returns whatever it returns.
 */
package app.detail

class FetchTokenCoroutine(
    private val viewModel: EventDetailViewModel,
    private val postId: String,
    private val forceRefresh: Boolean
) {
    suspend operator fun invoke() = viewModel.repository.attendEvent(
        viewModel.currentUser.accessToken,
        postId,
        forceRefresh
    )
}
