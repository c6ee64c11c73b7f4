/*
 * Converts FriendsCountEntity to and from a JSON object. fromJson walks the object's keys and
 * matches each one against the options table by index. It hands each value to a nullable Int or
 * List<String> adapter, both built once from the Moshi instance, and skips any other key. toJson
 * writes both keys in a fixed order through the same delegate adapters.
 */
package com.dalvinor.nornevio.data.entities

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FriendsCountEntityJsonAdapter(moshi: Moshi) : JsonAdapter<FriendsCountEntity>() {
        /**
         * The positions 0 and 1 here must match the when branches in fromJson. Reordering these
         * names would send each value into the wrong field.
         */
        private val options = JsonReader.Options.of("friends_count", "friends_pictures")
        private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "count")
        private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "pictures")

        override fun toString(): String = StringBuilder(40).apply {
            append("GeneratedJsonAdapter(").append("FriendsCountEntity").append(')')
        }.toString()

        override fun fromJson(reader: JsonReader): FriendsCountEntity {
            var count: Int? = null
            var pictures: List<String>? = null
            reader.beginObject()
            while (reader.hasNext()) {
                // selectName returns -1 for any name not in options. A key such as "extra" is then
                // skipped along with its value, so unexpected fields do not stop parsing.
                when (reader.selectName(options)) {
                    0 -> count = nullableIntAdapter.fromJson(reader)
                    1 -> pictures = nullableListOfStringAdapter.fromJson(reader)
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // A key that is absent leaves its field null, so {} yields an entity with a null count
            // and null pictures.
            return FriendsCountEntity(
                count = count,
                pictures = pictures
            )
        }

        override fun toJson(writer: JsonWriter, value: FriendsCountEntity?) {
            // Only a null entity is rejected here. Null fields are passed on to the delegate
            // adapters.
            if (value == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("friends_count")
            nullableIntAdapter.toJson(writer, value.count)
            writer.name("friends_pictures")
            nullableListOfStringAdapter.toJson(writer, value.pictures)
            writer.endObject()
        }
    }
