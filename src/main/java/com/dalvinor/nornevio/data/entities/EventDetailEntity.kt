package com.dalvinor.nornevio.data.entities

import com.squareup.moshi.JsonClass

/**
 * The full event as the detail request returns it: the list fields of EventEntity plus the flyer,
 * media, sellers, line-up and review count. EventDetailEntityJsonAdapter reads and writes it.
 */
@JsonClass(generateAdapter = true)
class EventDetailEntity(
    id: String,
    name: String?,
    about: String?,
    status: String?,
    dateStart: String?,
    dateEnd: String?,
    val flyerImage: String?,
    promoImage: String?,
    promoImageWidth: Int?,
    promoImageHeight: Int?,
    link: String?,
    timeEnd: String?,
    timeStart: String?,
    place: PlaceEntity?,
    tickets: List<TicketEntity>,
    pictures: List<EventPictureEntity>,
    attend: Boolean? = false,
    soldOut: Boolean?,
    val medias: List<MediaEntity>? = null,
    val sellers: List<ShortUserEntity?>? = null,
    val lineUp: List<ShortUserEntity?>? = null,
    friendsWithTickets: FriendsCountEntity? = null,
    friendsAttend: FriendsCountEntity? = null,
    val reviewCount: Int?,
    ticketSaleTime: String?,
    queueCustomerId: String?,
    queueEventAlias: String?
) : EventEntity(
    id, name, about, status, dateStart, dateEnd, promoImage, promoImageWidth, promoImageHeight,
    link, timeEnd, timeStart, place, attend, soldOut, friendsWithTickets, friendsAttend, tickets,
    pictures, ticketSaleTime, queueCustomerId, queueEventAlias, null, null
)
