/*
 * Moshi-mapped holder pairing an id with a nullable picture_url value.
 */
package com.dalvinor.nornevio.data.entities

import com.squareup.moshi.Json

data class UserPictureEntity(
    val id: String,
    @Json(name = "picture_url")
    val pictureUrl: String?
)
