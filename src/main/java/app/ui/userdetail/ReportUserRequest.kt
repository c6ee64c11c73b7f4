/*
 * Fetches events for this user with the current token and the given flag, and returns that
 * Resource.
 */
package app.ui.userdetail

import com.dalvinor.nornevio.data.Resource

suspend fun UserProfileViewModel.reportUserRequest(flag: Boolean?): Resource<*> {
    val mToken = currentUser.accessToken
    val mUserId = userId

    return followRepository.getEvents(mToken, mUserId, flag)
}
