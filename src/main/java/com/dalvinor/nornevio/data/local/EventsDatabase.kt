/*
 * Room database holding only the DatabaseEvent table and registering the JSON converters for its
 * nested fields; any change to the entity's schema needs a higher version.
 */
package com.dalvinor.nornevio.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [DatabaseEvent::class], version = 8, exportSchema = false)
@TypeConverters(
    PlaceConverter::class,
    FriendsConverter::class,
    TicketListConverter::class,
    EventPictureListConverter::class
)
abstract class EventsDatabase : RoomDatabase() {

    abstract val eventDao: EventDao
}
