/*
 * Fetches all artists, keeps the filtered list in events as a cache, and posts it grouped by
 * letter to searchResult; any non-success response posts its error type.
 */
package app.nornevio.main

import app.util.ViewUtils
import com.dalvinor.nornevio.data.Resource

suspend fun EventViewModel.loadArtistFilter() {
    // With no user or token, the header is null and the request is still sent.
    val token = getCurrentUser()?.accessToken?.let { ViewUtils.authHeader(it) }
    when (val response = artistRepository.service.getAllArtists(token)) {
        is Resource.Success -> {
            // Keeps Nornevio artists and verified artists; a null flag counts as false.
            val artists = response.data!!.filter { it.isNornevioArtist == true || it.isVerified == true }
            events = artists
            searchResult.postValue(Resource.Success(groupArtistsByLetter(artists)))
        }
        else -> searchResult.postValue(Resource.Error(response.errorType!!))
    }
}
