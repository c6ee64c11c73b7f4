/*
 * Calls followNotification with true for the user and collects the flow until it completes,
 * discarding every emitted value.
 */
package app.ui.userdetail

class FlowCollectCoroutine(
    private val viewModel: UserProfileViewModel,
    private val userId: String
) {
    suspend operator fun invoke() {
        val token = viewModel.currentUserLazy.value.accessToken
        viewModel.userRepository.followNotification(token, userId, true).collect { }
    }
}
