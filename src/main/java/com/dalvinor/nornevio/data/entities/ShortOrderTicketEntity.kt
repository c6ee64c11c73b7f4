/*
 * Models an order's ticket record read from JSON, with snake_case keys mapped to fields and a
 * nested ticket.
 */
package com.dalvinor.nornevio.data.entities

import com.squareup.moshi.Json

data class ShortOrderTicketEntity(
    val id: String,
    @Json(name = "order_id") val orderId: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "sent_status") val sentStatus: String?,
    val status: String?,
    val ticket: ShortTicketEntity?,
) {
    /**
     * Null when status is null; otherwise matches "used" in any letter case.
     */
    val used: Boolean? get() = this.status?.equals("used", ignoreCase = true)

    val pending: Boolean? get() = this.sentStatus?.equals("pending", ignoreCase = true)
}
