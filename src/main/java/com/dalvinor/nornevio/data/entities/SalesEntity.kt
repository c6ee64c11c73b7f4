/*
 * Wraps a list of sales with totals; the JSON key total_amount fills the property named amount,
 * and every field may be null.
 */
package com.dalvinor.nornevio.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SalesEntity(
    @Json(name = "total_amount") val amount: Float?,
    @Json(name = "total_tickets") val totalTickets: Int?,
    val sales: List<Sale>?
)
