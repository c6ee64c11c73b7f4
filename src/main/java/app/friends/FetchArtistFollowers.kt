package app.friends

import app.util.ViewUtils

/**
 * Fetches a page of followers of a specific artist.
 */
suspend fun FriendsViewModel.fetchArtistFollowers(page: Int) {
            // fallbackKey supplies the artist id and must be set, or !! throws.
            attendRepository.service.getArtistFollowers(
                accessToken = ViewUtils.authHeader(getCurrentUser().accessToken),
                artistId = fallbackKey!!,
                page = page
            ).also(likesResult::postValue)
        }
