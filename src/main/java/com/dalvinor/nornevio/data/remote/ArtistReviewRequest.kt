/*
 * Request body pairing an artist's id, sent as artist_id, with a rating.
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.Json

data class ArtistReviewRequest(
    @Json(name = "artist_id") val artistId: String,
    val rating: Int
)
