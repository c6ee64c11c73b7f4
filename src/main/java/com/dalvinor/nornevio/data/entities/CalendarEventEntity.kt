/*
 * Holds a calendar event's five optional text fields, read and written by
 * CalendarEventEntityJsonAdapter.
 */
package com.dalvinor.nornevio.data.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalendarEventEntity(
    val title: String?,
    val subtitle: String?,
    val location: String?,
    val banner: String?,
    val date: String?
)
