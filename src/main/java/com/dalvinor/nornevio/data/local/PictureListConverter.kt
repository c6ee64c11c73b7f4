/*
 * Converts a list of PictureEntity to JSON text and back with Gson, the same way the event picture
 * list converter does.
 */
package com.dalvinor.nornevio.data.local

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalvinor.nornevio.data.entities.PictureEntity

class PictureListConverter: RoomConverter<List<PictureEntity>> {

    private val gson = Gson()

    @TypeConverter
    override fun toJson(obj: List<PictureEntity>): String {
        val json = gson.toJson(obj)
        return json
    }

    @TypeConverter
    override fun toObject(json: String): List<PictureEntity> {
        // The TypeToken carries the generic element type past erasure.
        val type = object : TypeToken<List<PictureEntity>>() {}.type
        return gson.fromJson(json, type)
    }
}
