package com.dalvinor.nornevio.data.entities

import com.squareup.moshi.Json

/**
 * A picture a user uploaded to their profile, with its description.
 */
data class PicturesOfUserEntitydata(
    @Json(name = "id") val idPicture: String?,
    @Json(name = "picture_url") val pictureUrl: String?,
    val description: String?,
    @Json(name = "user_id") val userId: String? = null,
    @Json(name = "created_at") val createdAt: String? = null
)
