/*
 * Runs FetchArtistTracksTask on Dispatchers.IO and posts its resource to the holder returned by
 * getReviewsState, so the recent-events fetch feeds that state.
 */
package app.artistdetail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadArtistTracksCoroutine(private val viewModel: ProfileViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope
    ) {
        val resource = withContext(Dispatchers.IO, FetchArtistTracksTask(viewModel))
        viewModel.getReviewsState().postValue(resource)
    }
}
