/*
 * Describes one event in JSON form, with its ticket, picture and check-in lists embedded. Only id
 * is required, and every other field may be null or absent. Some keys differ from property names
 * as @Json gives them.
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dalvinor.nornevio.data.entities.PictureEntity
import com.dalvinor.nornevio.data.entities.TicketEntity

@JsonClass(generateAdapter = true)
data class CheckInNetworkEvent(
    val id: String,
    val name: String?,
    val about: String?,
    val status: String?,
    @Json(name = "date_start") val dateStart: String?,
    @Json(name = "date_end") val dateEnd: String?,
    @Json(name = "promo_image") val promoImage: String?,
    @Json(name = "time_end") val timeEnd: String?,
    @Json(name = "time_start") val timeStart: String?,
    val tickets: List<TicketEntity>?,
    val pictures: List<PictureEntity>?,
    @Json(name = "checkin") val checkInList: List<CheckinResponse>?
)
