/*
 * Ticket purchase body serialized by Moshi, using snake_case keys where a field is annotated.
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.Json

/**
 * Only paymentMethod is mutable; it starts null and can be set after construction.
 */
data class PurchaseTicketRequest (
    @Json(name = "seller_id") val sellerId : String?,
    @Json(name = "quantity") val quantity : Int,
    val subtotal : Float,
    val service : Float,
    val total : Float,
    val tickets : List<TicketQtyRequest>,
    @Json(name = "payment_method") var paymentMethod: String? = null
)
