package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.Json

/**
 * An artist's own event. A null artistEventId adds a new one; image is the encoded picture or null.
 */
data class AddEditEventRequest(
    @Json(name = "artist_event_id") val artistEventId: String?,
    val title: String?,
    val description: String?,
    val image: String?
)
