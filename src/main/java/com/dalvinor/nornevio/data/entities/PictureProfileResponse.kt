/*
 * Maps a user's profile JSON, with user_id read into id; id and userRole are non-null, while the
 * names, nickname and profile picture may be null.
 */
package com.dalvinor.nornevio.data.entities

import com.squareup.moshi.Json

data class PictureProfileResponse(
    @Json(name = "user_id")
    val id: String,
    @Json(name = "first_name")
    val firstName: String?,
    @Json(name = "last_name")
    val lastName: String?,
    val nickname: String?,
    @Json(name = "user_role")
    val userRole: String,
    @Json(name = "profile_picture")
    val profilePicture: String?
)
