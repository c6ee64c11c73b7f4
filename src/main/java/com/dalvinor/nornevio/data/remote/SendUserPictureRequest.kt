/*
 * Moshi-mapped request body that uploads a picture for a user, along with its media type.
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.Json

/**
 * The message property maps to the JSON key description, not message.
 */
data class SendUserPictureRequest(
    @Json(name = "user_id")
    val userId: String,
    @Json(name = "media_type")
    val mediaType: String,
    @Json(name = "description")
    val message: String?,
    @Json(name = "picture")
    val picture: String
)
