/*
 * Holds one JSON item carrying the ticket IDs under order_ticket_ids and a receiver under
 * receiver_id; every field has a default.
 */
package com.dalvinor.nornevio.data.entities.purchases

import com.squareup.moshi.Json

data class SendMultipleTicketsPayload(
    @Json(name = "receiver_id")
    val receiverId: String? = null,
    @Json(name = "order_ticket_ids")
    /** Ticket IDs to send to [receiverId]. */
    var orderTicketIds: List<String> = mutableListOf(),
    val email: String? = null,
    val receiverName: String? = null,
    val image: String? = null
)
