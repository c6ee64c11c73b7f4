/*
 * Sends the chosen artist ids with the user's access token to the favourite-artist endpoint,
 * suspending until it answers, and posts whatever it returns to favouriteResult.
 */
package app.ui.selectartist

import com.dalvinor.nornevio.data.entities.UserEntity
import com.dalvinor.nornevio.data.remote.FavoriteArtistsRequest
import app.util.ViewUtils

suspend fun ArtistViewModel.setFavouriteArtists(artistIds: Collection<String>) {
    val token = (this.lazyStore.value as UserEntity).accessToken
    val body = FavoriteArtistsRequest(artistIds.toList())
    val result = this.favouriteRepository.service.setFavouriteArtist(ViewUtils.authHeader(token), body)
    this.favouriteResult.postValue(result)
}
