/*
 * Moshi body for an event picture; mediaType is sent as "Image" unless overridden.
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.Json

data class EventPictureRequest(
    @Json(name = "event_id") val eventId: String,
    val picture: String?,
    @Json(name = "media_type") val mediaType: String = "Image"
)
