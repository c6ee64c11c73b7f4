/*
 * Moshi-mapped request body that names one order ticket plus optional recipient details: email,
 * receiver ID and identity document.
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.Json

/**
 * Only orderTicketId is required; every other field defaults to null.
 */
data class SendTicketByClientRequest(
    @Json(name = "order_ticket_id")
    val orderTicketId: String,
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "receiver_id")
    val receiverId: String? = null,
    @Json(name = "identity_document_type")
    val identityDocumentType: String? = null,
    @Json(name = "identity_document")
    val identityDocument: String? = null
)
