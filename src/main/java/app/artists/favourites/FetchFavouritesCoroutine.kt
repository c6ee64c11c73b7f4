package app.artists.favourites

import ie.x_2

/**
 * Favourites are fetched for userId, while the token comes from the current user.
 */
suspend fun fetchFavouritesCoroutine(viewModel: ArtistsViewModel) =
    viewModel.repository.service.getFavouriteArtists(
        x_2.g(viewModel.currentUser().accessToken),
        viewModel.userId
    )
