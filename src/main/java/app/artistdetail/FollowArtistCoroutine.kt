package app.artistdetail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Follows ([follow] true) or unfollows the artist of the screen (artistId) as the signed-in user;
 * the result, whether the artist is now followed, goes to followState.
 */
suspend fun ProfileViewModel.followArtist(follow: Boolean) {
    val result = withContext(Dispatchers.IO) {
        val token = getCurrentUser().accessToken
        if (follow) artistRepository.followUserById(token, artistId)
        else artistRepository.unfollowUserById(token, artistId)
    }
    getFollowState().postValue(result)
}
