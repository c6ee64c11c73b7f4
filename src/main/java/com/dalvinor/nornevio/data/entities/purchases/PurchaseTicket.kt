/*
 * Maps one event's JSON record to Kotlin fields: its two name rows, its id, and an optional date,
 * image and orders list.
 */
package com.dalvinor.nornevio.data.entities.purchases

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dalvinor.nornevio.data.entities.OrderEntity

/**
 * Moshi generates the adapter; fields with defaults may be missing from the JSON.
 */
@JsonClass(generateAdapter = true)
data class PurchaseTicket(
    @Json(name = "event") val eventName: String,
    @Json(name = "name_first_row") val eventTitleName: String,
    @Json(name = "name_second_row") val eventDescriptionName: String,
    @Json(name = "date") val eventDate: String? = null,
    @Json(name = "image") val eventImage: String? = null,
    @Json(name = "event_id") val eventId: String,
    val orders: List<OrderEntity>? = null
)
