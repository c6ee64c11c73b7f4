/*
 * Sent record with receiver, tickets and creation time; @Json maps snake_case keys.
 */
package com.dalvinor.nornevio.data.entities

import com.squareup.moshi.Json

data class SentEntity(
    val id: String,

    val receiver: ShortUserEntity?,

    @Json(name = "order_tickets")
    val orderTickets: List<ShortOrderTicketEntity>?,

    @Json(name = "created_at")
    val createdAt: String?

)
