/*
 * Describes one event picture decoded by Moshi, with picture_url mapped to pictureUrl and user
 * defaulting to null.
 */
package com.dalvinor.nornevio.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventPictureEntity(
    val id: String?,
    @Json(name = "picture_url")
    val pictureUrl: String?,
    val user: ShortUserEntity? = null
)
