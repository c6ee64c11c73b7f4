package com.dalvinor.nornevio.data.entities

import com.bumptech.glide.c_2
import app.util.gson.i0
import app.util.gson.n_2
import app.util.gson.q_2
import app.util.gson.s_2
import app.util.gson.y_2

class FriendsCountEntityJsonAdapter(moshi: i0) : n_2<FriendsCountEntity>() {
        /**
         * Branches 0 and 1 in fromJson handle these two names, in this order.
         */
        private val options = q_2.a("friends_count", "friends_pictures")
        private val nullableIntAdapter: n_2<Int?> = moshi.b(Int::class.javaObjectType, emptySet(), "count")
        private val nullableListOfStringAdapter: n_2<List<String>?> = moshi.b(c_2.N(List::class.java, String::class.java), emptySet(), "pictures")

        /**
         * The capacity of 40 fits "GeneratedJsonAdapter(FriendsCountEntity)", which is 21 + 18 + 1
         * characters.
         */
        override fun toString(): String = StringBuilder(40).apply {
            append("GeneratedJsonAdapter(").append("FriendsCountEntity").append(')')
        }.toString()

        override fun fromJson(reader: s_2): FriendsCountEntity {
            // A field missing from the input stays null.
            var count: Int? = null
            var pictures: List<String>? = null
            reader.b()
            while (reader.l()) {
                when (reader.a0(options)) {
                    // If a key repeats, the later value replaces the earlier one.
                    0 -> count = nullableIntAdapter.fromJson(reader)
                    1 -> pictures = nullableListOfStringAdapter.fromJson(reader)
                    -1 -> {
                        // Unknown name, skip it.
                        reader.d0()
                        reader.f0()
                    }
                }
            }
            reader.d()
            return FriendsCountEntity(
                count = count,
                pictures = pictures
            )
        }

        override fun toJson(writer: y_2, value: FriendsCountEntity?) {
            if (value == null) {
                // A null value is rejected here rather than written as JSON null.
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.b()
            writer.m("friends_count")
            nullableIntAdapter.toJson(writer, value.count)
            writer.m("friends_pictures")
            nullableListOfStringAdapter.toJson(writer, value.pictures)
            writer.l()
        }
    }
