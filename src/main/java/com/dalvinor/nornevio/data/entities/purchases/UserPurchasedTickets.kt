/*
 * Groups purchased tickets by month and year, using a Moshi-generated adapter.
 */
package com.dalvinor.nornevio.data.entities.purchases

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserPurchasedTickets(
    val id: String,
    val month: String,
    val year: Int,
    val events: List<PurchaseTicket>,
) {
    /**
     * Computed once at construction by joining month and year with a space.
     */
    val getDate: String = "$month $year"
}
