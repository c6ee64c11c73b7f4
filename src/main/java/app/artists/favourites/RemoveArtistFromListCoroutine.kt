/*
 * Removes an artist from favourites on the IO dispatcher and, on success, drops it from the
 * caller's list in place and republishes that same list.
 */
package app.artists.favourites

import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.ArtistEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun removeArtistFromListCoroutine(
    artists: MutableList<ArtistEntity>,
    artist: ArtistEntity,
    viewModel: ArtistsViewModel
) {
    val resource = withContext(Dispatchers.IO) {
        removeFavouriteArtistCoroutine(viewModel, artist)
    } as Resource<*>
    if (resource is Resource.Success<*>) {
        artists.remove(artist)
        viewModel.topArtists.postValue(Resource.Success(artists))
    } else {
        // A failed result whose errorType is null posts nothing, so observers keep the previous
        // value.
        resource.errorType?.let { viewModel.topArtists.postValue(Resource.Error<Nothing>(it)) }
    }
}
