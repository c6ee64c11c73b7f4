/*
 * Sends an unblockUser request for the target user through the follow service, authorised with the
 * current user's access token.
 */
package app.ui.userdetail

import com.dalvinor.nornevio.data.remote.BlockRequest
import app.util.ViewUtils

class BlockUserCoroutine(
    private val viewModel: UserProfileViewModel,
    private val targetUserId: String
) {
    suspend operator fun invoke() =
        viewModel.followRepository.service.unblockUser(
            ViewUtils.authHeader(viewModel.currentUserLazy.value.accessToken),
            BlockRequest(targetUserId)
        )
}
