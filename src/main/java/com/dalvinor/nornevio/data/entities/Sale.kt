/*
 * Holds one ticket sale that SaleJsonAdapter reads and writes; only id is non-null, and the
 * timestamp key is camelCase createdAt, unlike SaleEntity's created_at.
 */
package com.dalvinor.nornevio.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Sale(
    val id: String,
    @Json(name = "ticket_count") val ticketCount: Int?,
    val amount: Float?,
    @Json(name = "buyer_name") val buyerName: String?,
    @Json(name = "buyer_email") val buyerEmail: String?,
    val event: ShortEventEntity?,
    @Json(name = "createdAt") val createdAt: String?
)
