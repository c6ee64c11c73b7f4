/*
 * Holds a user summary read from the JSON keys named in @Json, and converts it to ShortUserEntity.
 */
package com.dalvinor.nornevio.data.entities

import com.squareup.moshi.Json

data class StatusLikePicture(
    @Json(name = "_id") val userId: String?,
    @Json(name = "first_name") val firstName: String?,
    @Json(name = "last_name") val lastname: String?,
    @Json(name = "nickname") val nickname: String?,
    @Json(name = "profile_picture") val profilePicture: String?,
    @Json(name = "fullname") val fullname: String?,
    @Json(name = "following") val following: Boolean? = false
) {
    /**
     * Throws NullPointerException when userId is null because of userId!!; fullname is not carried
     * over.
     */
    fun toShortUserEntity(): ShortUserEntity = ShortUserEntity(userId!!,firstName,lastname,nickname,profilePicture,following)
}
