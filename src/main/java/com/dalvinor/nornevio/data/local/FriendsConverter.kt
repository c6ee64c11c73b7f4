/*
 * Stores a friend-count object as JSON text in a Room column and rebuilds it with Gson from its
 * class, which needs no TypeToken because the type is not generic.
 */
package com.dalvinor.nornevio.data.local

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.dalvinor.nornevio.data.entities.FriendsCountEntity

class FriendsConverter: RoomConverter<FriendsCountEntity> {

    private val gson = Gson()

    @TypeConverter
    override fun toJson(obj: FriendsCountEntity): String {
        val json = gson.toJson(obj)
        return json
    }

    @TypeConverter
    override fun toObject(json: String): FriendsCountEntity {
        return gson.fromJson(json, FriendsCountEntity::class.java)
    }
}
