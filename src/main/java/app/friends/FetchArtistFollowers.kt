package app.friends

import ie.x_2

/**
 * Fetches a page of followers of a specific artist.
 */
suspend fun FriendsViewModel.fetchArtistFollowers(page: Int) {
            // fallbackKey supplies the artist id and must be set, or !! throws.
            attendRepository.service.getArtistFollowers(
                accessToken = x_2.g(getCurrentUser().accessToken),
                idArtistBEYRP = fallbackKey!!,
                page = page
            ).also(likesResult::postValue)
        }
