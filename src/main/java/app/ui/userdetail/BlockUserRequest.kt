package app.ui.userdetail

import com.dalvinor.nornevio.data.Resource

suspend fun UserProfileViewModel.blockUserRequest(block: Boolean): Resource<*> {
    val mToken = currentUser.accessToken
    val mUserId = userId

    // true calls unfollowUserById, false calls followUserById, both with the same token and user.
    return if (block) {
        followRepository.unfollowUserById(mToken, mUserId)
    } else {
        followRepository.followUserById(mToken, mUserId)
    }
}
