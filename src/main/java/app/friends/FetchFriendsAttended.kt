package app.friends

import ie.x_2

/**
 * Fetches friends who attended a specific event.
 */
suspend fun FriendsViewModel.fetchFriendsAttended() {
            // sessionKey must be set before calling, or !! throws NullPointerException.
            friendsRepository.service.getFriendsAttended(
                accessToken = x_2.g(getCurrentUser().accessToken),
                idEventBEYRP = sessionKey!!
            ).also(friendsResult::postValue)
        }
