package com.dalvinor.nornevio.data.remote

import com.dalvinor.nornevio.data.entities.EventPictureEntity
import com.dalvinor.nornevio.data.entities.FriendsCountEntity
import com.dalvinor.nornevio.data.entities.PlaceEntity
import com.dalvinor.nornevio.data.entities.TicketEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * API response model for an event.
 */
@JsonClass(generateAdapter = true)
data class NetworkEvent(
    val id: String,
    val name: String?,
    val about: String?,
    val status: String?,
    @Json(name = "date_start") val dateStart: String?,
    @Json(name = "date_end") val dateEnd: String?,
    @Json(name = "promo_image") val promoImage: String?,
    @Json(name = "promo_image_width") val promoImageWidth: Int?,
    @Json(name = "promo_image_height") val promoImageHeight: Int?,
    val link: String?,
    @Json(name = "time_end") val timeEnd: String?,
    @Json(name = "time_start") val timeStart: String?,
    val place: PlaceEntity?,
    val attend: Boolean?,
    @Json(name = "soldout") val soldOut: Boolean?,
    @Json(name = "friends_with_tickets") val friendsWithTickets: FriendsCountEntity?,
    @Json(name = "friends_attend") val friendsAttend: FriendsCountEntity?,
    val tickets: List<TicketEntity>?,
    val pictures: List<EventPictureEntity>?,
    @Json(name = "artist_id") val artistId: String?,
    @Json(name = "ticket_sale_time") val ticketSaleTime: String?,
    val banner: String?,
    @Json(name = "name_first_row") val firstName: String?,
    @Json(name = "name_second_row") val secondName: String?,
)
