/*
 * Moshi request body for an event review: overall and personal ratings plus per-artist reviews,
 * with every field nullable.
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.Json

data class EventReviewRequest(
    @Json(name = "event_id") val eventId: String?,
    @Json(name = "event_rating") val eventRating: Int?,
    @Json(name = "personal_experience") val personalExperience: Int?,
    @Json(name = "artist_reviews") val artistReviews: List<ArtistReviewRequest>?
)
