/*
 * Describes a media item: id is required, while picture_url fills mediaUrl.
 */
package com.dalvinor.nornevio.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaEntity(
        val id: String,
        @Json(name = "picture_url")
        val mediaUrl: String?,
        @Json(name = "media_type")
        val mediaType: String?
)
