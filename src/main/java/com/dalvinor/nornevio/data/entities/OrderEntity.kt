/*
 * Holds one order decoded from JSON by Moshi's generated adapter, with four predicates that
 * classify the raw status string.
 */
package com.dalvinor.nornevio.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only id and orderTickets are non-null, and only selectedPaymentMethod has a default, so it is
 * the one parameter the adapter can omit.
 */
@JsonClass(generateAdapter = true)

data class OrderEntity(
    val id: String,
    @Json(name = "quantity") val quantity: Int?,
    val total: Float?,
    val subtotal: Float?,
    val service: Float?,
    val status: String?,
    @Json(name = "mp_payment_id") val mpPaymentId: String?,
    val date: String?,
    val seller: ShortUserEntity?,
    @Json(name = "hash") val hashMint: String?,
    @Json(name = "order_tickets") val orderTickets: List<OrderTicketEntity>,
    @Json(name = "url") val checkoutUrl: String?,
    @Json(name = "payment_method") val selectedPaymentMethod: String? = null,
    @Json(name = "total_with_discount") val totalWithDiscount: Float?,
    @Json(name = "discount") val discount: Float?,
    @Json(name = "available_quantity") val availableTickets: Int?,
    @Json(name = "ticket_label") val ticketType: String?
) {
    /**
     * Two status strings count as approved; comparisons are exact and case-sensitive, so a null or
     * unrecognised status makes all four predicates return false.
     */
    fun isApproved(): Boolean {
        return status == "approved" || status == "success"
    }

    fun isPending(): Boolean {
        return status == "pending"
    }

    fun isRejected(): Boolean {
        return status == "rejected"
    }

    fun isRefunded(): Boolean {
        return status == "refunded"
    }

}
