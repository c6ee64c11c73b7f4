/*
 * Unfollows the user when isFollowing is true and follows otherwise, then posts the repository
 * result to followResult.
 */
package app.follow

import com.dalvinor.nornevio.data.entities.ShortUserEntity

suspend fun FollowViewModel.followUnfollow(isFollowing: Boolean, user: ShortUserEntity) {
    followResult.postValue(
        if (isFollowing) nornevioRepository.unfollowUser(
            paginator.value!!,
            user
        ) else nornevioRepository.followUser(paginator.value!!, user)
    )
}
