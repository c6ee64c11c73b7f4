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
) {
    /** The ticket type's name, as the select-tickets list shows it. */
    val title: String get() = ticket

    /** How many of these tickets the user holds. */
    val stock: Int get() = count ?: ticketsId.size

    /** Units chosen in the select-tickets list (each unit is one ticket per receiver). */
    @Transient var quantity: Int = 0

    /** What is left of [stock] after the chosen units. */
    @Transient var available: Int = 0
}
