/*
 * Request body of profile fields. Every field is nullable and defaults to null, so a caller can
 * pass only some of them. gender, city, website and bio use their property names as JSON keys,
 * while the others are mapped to snake_case keys.
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.Json

data class EditProfileRequest(
    @Json(name = "first_name") val firstName: String? = null,
    @Json(name = "last_name") val lastName: String? = null,
    @Json(name = "email") val email: String? = null,
    val gender: String? = null,
    @Json(name = "profile_picture") val profilePicture: String? = null,
    @Json(name = "cover_picture") val coverPicture: String? = null,
    @Json(name = "phone_number") val phoneNumber: String? = null,
    @Json(name = "dni") val dni: String? = null,
    val city: String? = null,
    val website: String? = null,
    val bio: String? = null
)
