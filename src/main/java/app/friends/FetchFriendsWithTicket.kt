package app.friends

import app.util.ViewUtils

/**
 * Fetches friends who have tickets for a specific event.
 */
suspend fun FriendsViewModel.fetchFriendsWithTicket(page: Int) {
            // sessionKey must be set first; each page replaces the value of ticketsResult.
            friendsRepository.api.getFriendsWithTicket(
                accessToken = ViewUtils.authHeader(getCurrentUser().accessToken),
                eventId = sessionKey!!,
                page = page
            ).also(ticketsResult::postValue)
        }
