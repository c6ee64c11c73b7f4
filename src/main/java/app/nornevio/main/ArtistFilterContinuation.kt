package app.nornevio.main

import com.dalvinor.nornevio.data.Resource

suspend fun EventViewModel.loadArtistFilter() {
    val token = getCurrentUser()?.accessToken?.let { app.util.ViewUtils.authHeader(it) }
    when (val response = searchRepository.service.getAllArtists(token)) {
        is Resource.Success -> {
            // Keeps Nornevio artists and verified artists; a null flag counts as false.
            val artists = response.data!!.filter { it.isNornevioArtist == true || it.isVerified == true }
            // Cached so loadArtists can regroup later without another request.
            events = artists
            _searchResult.postValue(Resource.Success(groupArtistsByLetter(artists)))
        }
        else -> _searchResult.postValue(Resource.Error(response.errorType!!))
    }
}
