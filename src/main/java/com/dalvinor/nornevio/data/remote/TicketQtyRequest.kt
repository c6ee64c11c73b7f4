/*
 * Moshi-mapped pair of a ticket ID and a quantity.
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.Json

data class TicketQtyRequest(
    @Json(name = "ticket_id")
    val ticketId: String,
    val qty: Int
)
