/*
 * Holds a QR code and event id, named qr_code and event_id in JSON.
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.Json

data class CheckinRequest(
    @Json(name = "qr_code") val qrCode: String,
    @Json(name = "event_id") val eventId: String
)
