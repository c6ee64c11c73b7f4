/*
 * Runs the favourites fetch on the IO dispatcher, then posts its result to topArtists, whether it
 * succeeded or not.
 */
package app.artists.favourites

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadFavouritesCoroutine(viewModel: ArtistsViewModel) {
    val resource = withContext(Dispatchers.IO) {
        fetchFavouritesCoroutine(viewModel)
    }
    viewModel.topArtists.postValue(resource)
}
