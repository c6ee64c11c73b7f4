/*
 * Describes one media item with a required id, reading picture_url into mediaUrl and media_type
 * into mediaType.
 */
package com.dalvinor.nornevio.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class PictureEntity(
    val id: String,
    @Json(name = "picture_url") val mediaUrl: String?,
    @Json(name = "media_type") val mediaType: String?
)
