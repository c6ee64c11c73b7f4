/*
 * Room table of cached events, one row per event keyed by its string id; scalar fields are plain
 * columns, while place, friend counts, tickets and pictures are stored as JSON text, so their
 * inner fields cannot be filtered in SQL.
 */
package com.dalvinor.nornevio.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.dalvinor.nornevio.data.entities.EventPictureEntity
import com.dalvinor.nornevio.data.entities.FriendsCountEntity
import com.dalvinor.nornevio.data.entities.PlaceEntity
import com.dalvinor.nornevio.data.entities.TicketEntity

@Entity
data class DatabaseEvent(

    @PrimaryKey
    val id: String,
    val name: String?,

    val about: String?,

    val status: String?,

    val dateStart: String?,

    val dateEnd: String?,

    val promoImage: String?,

    val promoImageWidth: Int?,

    val promoImageHeight: Int?,

    val link: String?,

    val timeEnd: String?,

    val timeStart: String?,

    val place: PlaceEntity?,

    val attend: Boolean?,

    val soldOut: Boolean?,

    val friendsWithTickets: FriendsCountEntity?,

    val friendsAttend: FriendsCountEntity?,

    @TypeConverters(TicketListConverter::class)
    var tickets: List<TicketEntity>,

    @TypeConverters(EventPictureListConverter::class)
    var pictures: List<EventPictureEntity>,

    val ticketSaleTime: String?

)
