/*
 * Asks the service to remove the artist's id from favourites, sending an auth header built from
 * the current user's access token.
 */
package app.artists.favourites

import com.dalvinor.nornevio.data.entities.ArtistEntity
import app.util.ViewUtils

suspend fun removeFavouriteArtistCoroutine(viewModel: ArtistsViewModel, artist: ArtistEntity) =
    viewModel.repository.service.removeFavouriteArtist(
        ViewUtils.authHeader(viewModel.currentUser().accessToken),
        artist.id
    )
