/*
 * If events is already cached, its artists are regrouped and posted; otherwise they are fetched on
 * the IO dispatcher through loadArtistFilter.
 */
package app.nornevio.main

import com.dalvinor.nornevio.data.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EventViewModel.loadArtists() {
    events?.let {
        searchResult.postValue(Resource.Success(groupArtistsByLetter(it)))
    } ?: withContext(Dispatchers.IO) { loadArtistFilter() }
}
