package app.friends

import ie.x_2

/**
 * Fetches news of friends' likes from the ticketsRepository.
 */
suspend fun FriendsViewModel.fetchNewsFriendsLike(page: Int) {
            // likesKey must be set first; likesResult is shared with fetchArtistFollowers, so the
            // last post wins.
            ticketsRepository.service.getNewsFriendsLike(
                accessToken = x_2.g(getCurrentUser().accessToken),
                idEventBEYRP = likesKey!!,
                page = page
            ).also(likesResult::postValue)
        }
