/*
 * Contract for converters that store a value as JSON text and decode it back.
 */
package com.dalvinor.nornevio.data.local

import androidx.room.TypeConverter

interface RoomConverter<T> {

    @TypeConverter
    fun toJson(obj: T): String

    @TypeConverter
    fun toObject(json: String): T?
}
