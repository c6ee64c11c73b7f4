/*
 * Supplies the IO-side work for LoadArtistTracksCoroutine by asking the user repository for recent
 * events of the view model's artistId. It passes the current user's access token and 30 as
 * arguments.
 */
package app.artistdetail

import com.dalvinor.nornevio.data.Resource
import kotlinx.coroutines.CoroutineScope

class FetchArtistTracksTask(private val viewModel: ProfileViewModel) : suspend (CoroutineScope) -> Resource<*> {
    override suspend fun invoke(
        scope: CoroutineScope
    ): Resource<*> {
        val repository = viewModel.userRepository
        val accessToken = viewModel.getCurrentUser().accessToken
        val artistId = viewModel.artistId
        return repository.getRecentEvents(accessToken, artistId, 30)
    }
}
