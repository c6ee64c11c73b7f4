/*
 * Maps the JSON key profile_picture to picture, with both values non-null.
 */
package com.dalvinor.nornevio.data.entities

import com.squareup.moshi.Json

data class FollowersPictures(
    val id: String,
    @Json(name = "profile_picture")
    val picture: String
)
