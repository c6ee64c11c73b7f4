/*
 * Maps role keys to enum constants, each with display text. JSON is read through the @Json names,
 * getEnum looks keys up in any case, and isValidToEnter gates roles.
 */
package com.dalvinor.nornevio.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class Role(val key:String, val text: String) {
    @Json(name = "artist")
    Artist("artist","Artista"),
    @Json(name = "client")
    Client("client","Usuario"),
    @Json(name = "admin")
    Admin("admin","Admin"),
    @Json(name = "user")
    User("user","Usuario"),
    @Json(name = "seller")
    Seller("seller","Vendedor bmb"),
    @Json(name = "leader")
    Leader("leader","Vendedor bmb"),
    @Json(name = "producer")
    Producer("producer","Productora"),
    @Json(name = "validator")
    Validator("validator","Validador");

    companion object {
        /**
         * Returns the first constant whose key matches ignoring case, so "ARTIST" gives Artist;
         * unknown values give null.
         */
        fun getEnum(value: String): Role? {
            for (v in values())
                if (v.key.equals(value,true)) return v
            return null
        }
    }
    /**
     * True for six of eight constants; Admin and Producer give false.
     */
    fun isValidToEnter(): Boolean{
        return this == Artist || this == Client || this == User || this == Seller || this == Leader || this == Validator
    }
}
