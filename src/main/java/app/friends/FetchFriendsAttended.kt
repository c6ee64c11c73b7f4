/*
 * Posts the repository response for the event id in sessionKey straight to friendsResult,
 * unmapped.
 */
package app.friends

import app.util.ViewUtils

/**
 * Fetches friends who attended a specific event.
 */
suspend fun FriendsViewModel.fetchFriendsAttended() {
            // Throws if sessionKey is null, so set it first.
            friendsRepository.api.getFriendsAttended(
                accessToken = ViewUtils.authHeader(getCurrentUser().accessToken),
                eventId = sessionKey!!
            ).also(friendsResult::postValue)
        }
