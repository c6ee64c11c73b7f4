/*
 * Posts one review through the ViewModel's service with the current user's auth header. The
 * request combines the event rating and the overall artist rating with one ArtistReviewRequest per
 * map entry.
 */
package app.detail

import com.dalvinor.nornevio.data.remote.ArtistReviewRequest
import com.dalvinor.nornevio.data.remote.EventReviewRequest
import app.util.authHeader

internal suspend fun EventDetailViewModel.submitReviews(
    eventId: String,
    eventRating: Int,
    artistRating: Int,
    artistRatings: Map<String, Int>
) = this.service.addReview(
    this.currentUser.accessToken.authHeader(),
    EventReviewRequest(
        eventId,
        eventRating,
        artistRating,
        artistRatings.entries.map { ArtistReviewRequest(it.key, it.value) })
)
