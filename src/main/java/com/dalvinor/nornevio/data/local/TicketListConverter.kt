package com.dalvinor.nornevio.data.local

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalvinor.nornevio.data.entities.TicketEntity

class TicketListConverter: RoomConverter<List<TicketEntity>> {

    private val gson = Gson()

    @TypeConverter
    override fun toJson(obj: List<TicketEntity>): String {
        val json = gson.toJson(obj)
        return json
    }

    @TypeConverter
    override fun toObject(json: String): List<TicketEntity> {
        // The TypeToken subclass keeps the element type at runtime, so Gson builds TicketEntity
        // items instead of untyped maps.
        val type = object : TypeToken<List<TicketEntity>>() {}.type
        return gson.fromJson(json, type)
    }
}
