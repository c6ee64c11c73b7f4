/*
 * Holds one order mapped from JSON keys: its id, receiver name, timestamps and an optional ticket
 * list.
 */
package com.dalvinor.nornevio.data.entities

import com.squareup.moshi.Json as j_2

data class FreeOrderInfo(
    @j_2(name = "id") val id: String,
    @j_2(name = "receiver_name") val receiverName: String?,
    @j_2(name = "updatedAt") val updatedAt: String?,
    @j_2(name = "createdAt") val createdAt: String?,
    @j_2(name = "tickets") val tickets: List<FreeTicketInfo>?
)
