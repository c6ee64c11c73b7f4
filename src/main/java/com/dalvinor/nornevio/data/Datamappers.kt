/*
 * Extension functions convert event and home-section data between network, database and domain
 * forms. Network events map to the full EventEntity or to the smaller ArtistEventEntity. Database
 * events map to EventEntity and back. Null ticket and picture lists from the network become empty
 * lists. Fields a source lacks are passed as null by position.
 */
package com.dalvinor.nornevio.data

import com.dalvinor.nornevio.data.entities.ArtistEventEntity
import com.dalvinor.nornevio.data.entities.EventEntity
import com.dalvinor.nornevio.data.entities.HomeSectionEntity
import com.dalvinor.nornevio.data.local.DatabaseEvent
import com.dalvinor.nornevio.data.remote.NetworkEvent
import com.dalvinor.nornevio.data.remote.NetworkHomeSection

/**
 * Keeps only id, artistId, name, dateStart and banner from the network event.
 */
fun NetworkEvent.asArtistEventModel(): ArtistEventEntity {
    return ArtistEventEntity(
        id,
        artistId,
        name,
        dateStart,
        banner
    )
}

/**
 * The last four EventEntity fields are not passed on. A round trip through DatabaseEvent therefore
 * loses them, since DatabaseEvent.asDomainModel fills them with null.
 */
fun EventEntity.asDatabaseEvent(): DatabaseEvent {
    return DatabaseEvent(
        id,
        name,
        about,
        status,
        dateStart,
        dateEnd,
        promoImage,
        promoImageWidth,
        promoImageHeight,
        link,
        timeEnd,
        timeStart,
        place,
        attend,
        soldOut,
        friendsWithTickets,
        friendsAttend,
        tickets,
        pictures,
        ticketSaleTime
    )
}

fun NetworkHomeSection.asDomainModel(): HomeSectionEntity {
    // A null events list gives a section with an empty list. Each event goes through
    // NetworkEvent.asDomainModel.
    val events = events?.map { it.asDomainModel() } ?: emptyList()
    return HomeSectionEntity(
        name = name,
        events = events
    )
}

fun NetworkEvent.asDomainModel(): EventEntity {
    // Arguments are positional, so their order must match EventEntity's constructor. The two nulls
    // fill the slots between ticketSaleTime and firstName.
    return EventEntity(
        id,
        name,
        about,
        status,
        dateStart,
        dateEnd,
        promoImage,
        promoImageWidth,
        promoImageHeight,
        link,
        timeEnd,
        timeStart,
        place,
        attend,
        soldOut,
        friendsWithTickets,
        friendsAttend,
        tickets ?: emptyList(),
        pictures ?: emptyList(),
        ticketSaleTime,
        null,
        null,
        firstName,
        secondName
    )
}

fun DatabaseEvent.asDomainModel(): EventEntity {
    // All four trailing slots are null here, including the first and second names.
    return EventEntity(
        id,
        name,
        about,
        status,
        dateStart,
        dateEnd,
        promoImage,
        promoImageWidth,
        promoImageHeight,
        link,
        timeEnd,
        timeStart,
        place,
        attend,
        soldOut,
        friendsWithTickets,
        friendsAttend,
        tickets,
        pictures,
        ticketSaleTime,
        null,
        null,
        null,
        null
    )
}
