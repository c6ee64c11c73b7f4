/*
 * Wraps the payload items in a JSON object under the key tickets.
 */
package com.dalvinor.nornevio.data.entities.purchases

import com.squareup.moshi.Json

data class SendMultipleTicketsRequest(
    @Json(name = "tickets")
    val items: List<SendMultipleTicketsPayload>
)
