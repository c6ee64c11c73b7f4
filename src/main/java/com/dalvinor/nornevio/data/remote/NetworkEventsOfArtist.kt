package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both lists are required. Their JSON keys are "nornevio_events" and "artist_events".
 */
@JsonClass(generateAdapter = true)
data class NetworkEventsOfArtist(
    @Json(name="nornevio_events")
    val events: List<NetworkEvent>,
    @Json(name="artist_events")
    val artistEvents: List<NetworkEvent>
)
