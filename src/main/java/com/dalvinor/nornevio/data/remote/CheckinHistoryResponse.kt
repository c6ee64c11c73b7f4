/*
 * Pairs an optional event with its optional check-in records, under JSON keys event and checkin.
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckinHistoryResponse(
    @Json(name = "event") val event: NetworkEvent?,
    @Json(name = "checkin") val checkinList: List<CheckinResponse>?
)
