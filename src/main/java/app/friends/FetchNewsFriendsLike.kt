package app.friends

import app.util.ViewUtils

/**
 * Fetches news of friends' likes from the ticketsRepository.
 */
suspend fun FriendsViewModel.fetchNewsFriendsLike(page: Int) {
            // likesKey must be set first; likesResult is shared with fetchArtistFollowers, so the
            // last post wins.
            ticketsRepository.service.getNewsFriendsLike(
                accessToken = ViewUtils.authHeader(getCurrentUser().accessToken),
                eventId = likesKey!!,
                page = page
            ).also(likesResult::postValue)
        }
