/*
 * Calls the favourite-artists endpoint for viewModel.userId, sending an auth header built from the
 * current user's access token.
 */
package app.artists.favourites

import app.util.ViewUtils

suspend fun fetchFavouritesCoroutine(viewModel: ArtistsViewModel) =
    viewModel.repository.service.getFavouriteArtists(
        ViewUtils.authHeader(viewModel.currentUser().accessToken),
        viewModel.userId
    )
