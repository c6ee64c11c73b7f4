package app.ui.userdetail

import com.dalvinor.nornevio.data.Resource

suspend fun UserProfileViewModel.blockUserRequest(block: Boolean): Resource<*> {
    val mToken = currentUser.accessToken
    val mUserId = userId

    // true (a follow) calls followUserById, false calls unfollowUserById, both with the same token and user.
    return if (block) {
        followRepository.followUserById(mToken, mUserId)
    } else {
        followRepository.unfollowUserById(mToken, mUserId)
    }
}
