package com.dalvinor.nornevio.data.entities.purchases

import com.squareup.moshi.Json
import kotlin.random.Random

/**
 * id defaults to a fresh random value, so otherwise identical instances compare unequal.
 */
data class AvailableTickets(
    @Json(name = "order_ticket_ids") val ticketsId: List<String>,
    val count: Int?,
    val ticket: String,
    val id: Int = Random.nextInt()
)
