/*
 * Posts one page of views for the event id in likesKey to likesPictureResult, not likesResult,
 * unmapped.
 */
package app.friends

import app.util.ViewUtils

/**
 * Fetches news of friends' views.
 */
suspend fun FriendsViewModel.fetchNewsFriendsViews(page: Int) {
            // Throws when likesKey is null; set it before calling.
            ticketsRepository.service.getNewsFriendsViews(
                accessToken = ViewUtils.authHeader(getCurrentUser().accessToken),
                eventId = likesKey!!,
                page = page
            ).also(likesPictureResult::postValue)
        }
