/*
 * Fetches the artist list once, keeps only Nornevio or verified artists and publishes it grouped
 * by first letter through artistsResult; later searches filter that cached list by name instead of
 * refetching. Each search bumps a generation counter, and a fetch posts only if no newer search
 * has started. Saving favourites goes through favouriteRepository and favouriteResult, which
 * setFavouriteArtists uses.
 */
package app.ui.selectartist

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.reviews.UserProvider
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.ArtistEntity
import com.dalvinor.nornevio.data.entities.UserEntity
import com.dalvinor.nornevio.data.remote.NornevioNetwork
import app.util.ViewUtils
import kotlinx.coroutines.launch
import app.repository.ArtistRepository
import app.repository.UserRepository
import java.text.Normalizer

class ArtistViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Its value is cast to UserEntity before each fetch, so any other type throws
     * ClassCastException.
     */
    val lazyStore = lazy(UserProvider(app, 2))
    val favouriteRepository = UserRepository(NornevioNetwork.nornevio)
    val artistRepository = ArtistRepository(NornevioNetwork.nornevio)
    /**
     * Stays null until the first successful fetch, then holds only Nornevio or verified artists.
     */
    var cachedArtists: List<ArtistEntity>? = null

    val artistsResult = MutableLiveData<Resource<Map<String, List<ArtistEntity>>>>()
    @JvmField val favouriteResult = MutableLiveData<Resource<*>>()
    /**
     * A coroutine captures the value at launch; a slow fetch whose captured value no longer
     * matches is dropped, so it cannot overwrite a newer query's result.
     */
    private var searchGeneration = 0

    fun search(query: String?) {
        val generation = ++searchGeneration
        // For a null or empty query, show the whole cached list, or fetch it when nothing is
        // cached yet.
        if (query.isNullOrEmpty()) {
            cachedArtists?.let {
                artistsResult.postValue(Resource.Success(it.groupByFirstLetter()))
            } ?: run {
                artistsResult.postValue(Resource.Loading())
                viewModelScope.launch {
                    val token = (lazyStore.value as UserEntity).accessToken
                    when (val response = artistRepository.service.getArtists(ViewUtils.authHeader(token))) {
                        is Resource.Success -> {
                            // data is asserted non-null on success; a null flag counts as false,
                            // so such artists are dropped.
                            val items = response.data!!.filter { it.isNornevioArtist == true || it.isVerified == true }
                            cachedArtists = items
                            if (generation == searchGeneration) artistsResult.postValue(Resource.Success(items.groupByFirstLetter()))
                        }
                        else -> if (generation == searchGeneration) artistsResult.postValue(Resource.Error(response.errorType!!))
                    }
                }
            }
            return
        }

        artistsResult.postValue(Resource.Loading())

        // With a cache the filter runs at once and ignores case, e.g. query "ad" matches both
        // "Adele" and "Sade".
        cachedArtists?.let { localList ->
            val filtered = localList.filter { it.nameToShow.contains(query, true) }
            artistsResult.postValue(Resource.Success(filtered.groupByFirstLetter()))
            return
        }

        // With no cache yet, fetch, cache the unfiltered artist list, then apply the query; the
        // cache is stored even when the result itself is stale and not posted.
        viewModelScope.launch {
            val token = (lazyStore.value as UserEntity).accessToken
            when (val response = artistRepository.service.getArtists(ViewUtils.authHeader(token))) {
                is Resource.Success -> {
                    val items = response.data!!.filter { it.isNornevioArtist == true || it.isVerified == true }
                    cachedArtists = items
                    val filtered = items.filter { it.nameToShow.contains(query, true) }
                    if (generation == searchGeneration) artistsResult.postValue(Resource.Success(filtered.groupByFirstLetter()))
                }
                else -> if (generation == searchGeneration) artistsResult.postValue(Resource.Error(response.errorType!!))
            }
        }
    }

    // Groups by the upper-cased first letter without diacritics; digits go under "#", empty names under " "
    fun List<ArtistEntity>.groupByFirstLetter() =
        iterator().asSequence().groupBy {
            val name = it.nameToShow
            // For example, "Émile" goes under "E" because NFD splits É into E plus a combining
            // mark that the regex removes, and "2Pac" goes under "#".
            val letter = if (name.isEmpty()) " "
            else if (name.first().isDigit()) "#"
            else Normalizer.normalize(name.first().uppercase(), Normalizer.Form.NFD).replace(Regex("\\p{M}"), "")

            letter
        }
}
