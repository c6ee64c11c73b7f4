/*
 * Request body carrying an event id, sent as event_id, and an attend flag.
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.Json

data class AttendEventRequest(
    @Json(name = "event_id") val eventId: String,
    val attend: Boolean
)
