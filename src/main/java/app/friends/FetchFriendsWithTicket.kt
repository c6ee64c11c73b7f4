package app.friends

import ie.x_2

/**
 * Fetches friends who have tickets for a specific event.
 */
suspend fun FriendsViewModel.fetchFriendsWithTicket(page: Int) {
            // sessionKey must be set first; each page replaces the value of ticketsResult.
            friendsRepository.service.getFriendsWithTicket(
                accessToken = x_2.g(getCurrentUser().accessToken),
                idEventBEYRP = sessionKey!!,
                page = page
            ).also(ticketsResult::postValue)
        }
