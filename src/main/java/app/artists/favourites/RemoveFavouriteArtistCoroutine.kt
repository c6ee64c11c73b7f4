package app.artists.favourites

import com.dalvinor.nornevio.data.entities.ArtistEntity
import ie.x_2

/**
 * The token is read from the current user at each call; callers choose the dispatcher.
 */
suspend fun removeFavouriteArtistCoroutine(viewModel: ArtistsViewModel, artist: ArtistEntity) =
    viewModel.repository.service.removeFavouriteArtist(
        x_2.g(viewModel.currentUser().accessToken),
        artist.id
    )
