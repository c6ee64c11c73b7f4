/*
 * Moshi-mapped request body that names an event and several order ticket IDs, with an optional
 * email and user ID.
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.Json

/**
 * orderTicketsIds is serialized under the key order_ticket_ids.
 */
data class SendTicketBySellerRequest(
    @Json(name = "event_id")
    val eventId: String,
    @Json(name = "email")
    val email: String?,
    @Json(name = "user_id")
    val userId: String?,
    @Json(name = "order_ticket_ids")
    val orderTicketsIds: List<String>
)
