/*
 * Moshi request body for editing one order ticket; only orderTicketId is required, and every other
 * field defaults to null.
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.Json

data class EditTicketRequest(
    @Json(name = "order_ticket_id") 
    val orderTicketId: String,
    
    @Json(name = "dni") 
    val dni: String? = null,
    
    @Json(name = "is_main") 
    val isMain: Boolean? = null,

    val status: String? = null,

    @Json(name = "send_email")
    val sendEmail: Boolean? = null
)
