/*
 * Holds a sale with a non-null id, a username and a timestamp taken from the snake_case created_at
 * key.
 */
package com.dalvinor.nornevio.data.entities

import com.squareup.moshi.Json

data class SaleEntity(
    val id: String,

    @Json(name = "ticket_count") val ticketCount: Int?,

    val amount: Float?,

    val event: ShortEventEntity?,

    @Json(name = "created_at") val createdAt: String?,

    val username: String?
)
