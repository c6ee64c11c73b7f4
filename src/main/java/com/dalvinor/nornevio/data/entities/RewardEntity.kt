/*
 * Holds a points reward for an event; all four fields are nullable, and the event fields use
 * snake_case JSON keys.
 */
package com.dalvinor.nornevio.data.entities

import com.squareup.moshi.Json

data class RewardEntity(
    val date: String?,
    @Json(name = "event_name") val eventName: String?,
    @Json(name = "event_description") val eventDescription: String?,
    val points: Int?,
)
