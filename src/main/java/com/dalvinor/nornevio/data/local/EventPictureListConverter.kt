/*
 * Stores an event's picture list as JSON text in a Room column and reads it back with Gson.
 */
package com.dalvinor.nornevio.data.local

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalvinor.nornevio.data.entities.EventPictureEntity

class EventPictureListConverter: RoomConverter<List<EventPictureEntity>> {

    private val gson = Gson()

    @TypeConverter
    override fun toJson(obj: List<EventPictureEntity>): String {
        val json = gson.toJson(obj)
        return json
    }

    @TypeConverter
    override fun toObject(json: String): List<EventPictureEntity> {
        // The TypeToken keeps the element type that erasure would drop, so Gson builds
        // EventPictureEntity objects rather than generic maps.
        val type = object : TypeToken<List<EventPictureEntity>>() {}.type
        return gson.fromJson(json, type)
    }
}
