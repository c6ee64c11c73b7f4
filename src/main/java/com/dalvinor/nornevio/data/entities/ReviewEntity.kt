/*
 * Holds one review parsed from JSON by Moshi key names: a non-null id, plus a nullable date, two
 * integer scores, the user, the event and the per-artist reviews.
 */
package com.dalvinor.nornevio.data.entities

import com.dalvinor.nornevio.data.remote.NetworkEvent
import com.squareup.moshi.Json

data class ReviewEntity(
    @Json(name = "id") val id: String,
    @Json(name = "date") val date: String?,
    @Json(name = "personal_experience") val personalExperience: Int?,
    @Json(name = "event_rating") val eventRating: Int?,
    @Json(name = "user") val user: ShortUserEntity?,
    @Json(name = "event") val event: NetworkEvent?,
    @Json(name = "artist_reviews") val artistReviews: List<ReviewArtistEntity>?
)
