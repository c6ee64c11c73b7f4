/*
 * Stores a place as JSON text in a Room column and reads it back with Gson by its class, using one
 * Gson instance per converter.
 */
package com.dalvinor.nornevio.data.local

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.dalvinor.nornevio.data.entities.PlaceEntity

class PlaceConverter: RoomConverter<PlaceEntity> {

    private val gson = Gson()

    @TypeConverter
    override fun toJson(obj: PlaceEntity): String {
        val json = gson.toJson(obj)
        return json
    }

    @TypeConverter
    override fun toObject(json: String): PlaceEntity {
        return gson.fromJson(json, PlaceEntity::class.java)
    }

}
