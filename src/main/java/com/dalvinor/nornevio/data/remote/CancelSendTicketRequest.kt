/*
 * Request body naming one order ticket, sent as order_ticket_id.
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.Json

data class CancelSendTicketRequest(@Json(name = "order_ticket_id") val orderTicketId: String)
