/*
 * Follows or unfollows the given user through the repository, depending on follow, using the
 * current user's access token.
 */
package app.viewmodel

import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.ShortUserEntity

suspend fun UserViewModel.fetchUserSuspend(user: ShortUserEntity, follow: Boolean): Resource<*> {

    return when (follow) {
        true -> repository.followUser(getUser().accessToken, user)
        else -> repository.unfollowUser(getUser().accessToken, user)
    }
}
