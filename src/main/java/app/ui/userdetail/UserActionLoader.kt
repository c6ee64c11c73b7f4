/*
 * Reports the given userId with a reason under the current token and returns the Resource.
 */
package app.ui.userdetail

import com.dalvinor.nornevio.data.Resource

suspend fun UserProfileViewModel.userActionLoader(
    userId: String,
    reason: String
): Resource<*> {
    val mToken = currentUser.accessToken
    return followRepository.reportUser(
        mToken, userId, reason
    )
}
