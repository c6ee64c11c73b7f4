/*
 * Sends a follow or unfollow request for one user with the current user's access token, and posts
 * the repository's Resource to resultLiveData.
 */
package app.friends

import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.ShortUserEntity

suspend fun followUserCoroutine(
    isFollowing: Boolean,
    viewModel: FriendsViewModel,
    user: ShortUserEntity
) {
    var result2: Resource<ShortUserEntity>
    val userRepo = viewModel.likesRepository
    val accessToken = viewModel.getCurrentUser().accessToken
    // isFollowing true sends a follow request and false sends an unfollow request.
    result2 = if (!isFollowing) {
        userRepo.unfollowUser(accessToken, user)
    } else {
        userRepo.followUser(accessToken, user)
    }
    viewModel.resultLiveData.postValue(result2)
}
