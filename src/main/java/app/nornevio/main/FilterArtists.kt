/*
 * Filters artists by a case-insensitive substring match on nameToShow, groups the matches by
 * letter and posts them to searchResult. The first search fetches and caches the eligible artists
 * in viewModel.events, and later searches filter that cache without going to the network.
 */
package app.nornevio.main

import app.util.ViewUtils
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.ArtistEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FilterArtists(
    private val viewModel: EventViewModel,
    private val query: String
) {
    suspend fun run() {
        // Si los artistas ya se cargaron, filtra sobre la lista en caché
        val cached = viewModel.events
        // Once viewModel.events is set, no fetch happens again, so the cache is never refreshed
        // here.
        if (cached != null) {
            val filtered = ArrayList<ArtistEntity>()
            for (artist in cached) {
                val name = artist.nameToShow
                // An empty query matches every artist, because every string contains "".
                if (name.contains(query, true)) {
                    filtered.add(artist)
                }
            }
            val groups = viewModel.groupArtistsByLetter(filtered)
            viewModel.searchResult.postValue(Resource.Success(groups))
            return
        }
        val result = withContext(Dispatchers.IO) {
            // With no current user or no access token, the request is sent with a null header.
            val accessToken = viewModel.getCurrentUser()?.accessToken
            val tokenPrefixed = when {
                accessToken != null -> ViewUtils.authHeader(accessToken)
                else -> null
            }
            viewModel.artistRepository.service.getAllArtists(tokenPrefixed)
        }
        when (result) {
            is Resource.Success -> {
                val allArtists = result.data!!
                // Solo se conservan los artistas propios o verificados
                val eligibleArtists = ArrayList<ArtistEntity>()
                for (artist in allArtists) {
                    val isNornevio = artist.isNornevioArtist
                    // The flags are nullable, so null counts as not set. For example, an artist
                    // with isNornevioArtist null and isVerified true is still kept.
                    if (isNornevio == true) {
                        eligibleArtists.add(artist)
                    } else {
                        val isVerified = artist.isVerified
                        if (isVerified == true) {
                            eligibleArtists.add(artist)
                        }
                    }
                }
                // The cache is stored before filtering, so it holds every eligible artist, not
                // only the ones that match this query.
                viewModel.events = eligibleArtists
                val filtered = ArrayList<ArtistEntity>()
                for (artist in eligibleArtists) {
                    val name = artist.nameToShow
                    if (name.contains(query, true)) {
                        filtered.add(artist)
                    }
                }
                val groups = viewModel.groupArtistsByLetter(filtered)
                viewModel.searchResult.postValue(Resource.Success(groups))
            }
            else -> {
                // Failures are posted as a Resource.Error built from the errorType alone.
                val errorType = result.errorType!!
                viewModel.searchResult.postValue(Resource.Error(errorType))
            }
        }
    }
}
