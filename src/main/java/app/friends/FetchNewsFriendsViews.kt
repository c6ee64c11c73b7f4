package app.friends

import ie.x_2

/**
 * Fetches news of friends' views.
 */
suspend fun FriendsViewModel.fetchNewsFriendsViews(page: Int) {
            // likesKey must be set first; each page replaces the value of likesPictureResult.
            ticketsRepository.service.getNewsFriendsViews(
                accessToken = x_2.g(getCurrentUser().accessToken),
                idEventBEYRP = likesKey!!,
                page = page
            ).also(likesPictureResult::postValue)
        }
