/*
 * Models a ticket record read from JSON; @Json maps the snake_case keys, and every field except id
 * may be null.
 */
package com.dalvinor.nornevio.data.entities

import com.squareup.moshi.Json

data class ShortTicketEntity(
    val id: String,
    @Json(name = "event_id") val eventId: String?,
    val name: String?,
    val description: String?,
    @Json(name = "is_active") val isActive: Boolean?,
    @Json(name = "is_visible") val isVisible: Boolean?,
    @Json(name = "nft_ticket") val nftTicket: String?,
    val type: String?,
)
