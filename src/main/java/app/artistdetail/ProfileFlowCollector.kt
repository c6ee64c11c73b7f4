/*
 * Suspends while collecting the view model's followNotification flow for artistId, requested with
 * the current user's access token and true, into ResourceCollector.ZERO.
 */
package app.artistdetail

internal class ProfileFlowCollector(
    private val viewModel: ProfileViewModel,
    private val artistId: String
) {
    suspend fun collectFollowNotification() {
        viewModel.featureRepository
            .followNotification(
                viewModel.getCurrentUser().accessToken,
                artistId,
                true
            )
            .collect(ResourceCollector.ZERO)
    }
}
