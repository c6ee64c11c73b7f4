/*
 * Calls the follow service's blockUser with a BlockRequest for userId, authorised by the current
 * user's access token.
 */
package app.ui.userdetail

import app.util.authHeader
import com.dalvinor.nornevio.data.remote.BlockRequest

suspend fun UserProfileViewModel.UnblockUserAction(userId: String) =
    followRepository.service.blockUser(
        currentUserLazy.value.accessToken.authHeader(),
        BlockRequest(userId)
    )
