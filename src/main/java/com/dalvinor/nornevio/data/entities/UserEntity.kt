/*
 * Holds a user record parsed by Moshi, with each @Json name mapping a snake_case key onto a
 * property. Getters in the body derive a display name and role flags from role, nickname and the
 * name fields. The name and email fields are var, so they can be changed after the object is
 * built.
 */
package com.dalvinor.nornevio.data.entities

import com.dalvinor.nornevio.data.Gender
import com.dalvinor.nornevio.data.Role
import com.squareup.moshi.Json

/**
 * When built in Kotlin without those arguments, role falls back to Client, the counts to 0 and the
 * flags to false.
 */
data class UserEntity(
        val id: String,
        @Json(name = "access_token") val accessToken: String,
        @Json(name = "first_name") var firstName: String?,
        @Json(name = "last_name") var lastName: String?,
        @Json(name = "nickname") val nickname: String?,
        var email: String?,
        @Json(name = "user_role") val role: Role? = Role.Client,
        @Json(name = "gender") val gender: Gender?,
        @Json(name = "dni") val dni: String?,
        @Json(name = "fb_id") val fbId: String?,
        @Json(name = "fb_token") val fbToken: String?,
        @Json(name = "google_id") val googleId: String?,
        @Json(name = "google_token") val googleToken: String?,
        @Json(name = "profile_picture") val profilePicture: String?,
        @Json(name = "followers_count") val followersCount: Long? = 0,
        @Json(name = "following_count") val followingCount: Long? = 0,
        @Json(name = "event_count") val eventCount: Int?,
        val points: Long?,
        @Json(name = "is_verified") val isVerified: Boolean? = false,
        @Json(name = "is_gold") val isGold: Boolean? = false,
        @Json(name = "device_token") val deviceToken: String? = null,
        val banner: String? = null,
        val status: String? = null,
        @Json(name = "phone_number") val phoneNumber: String? = null,
        @Json(name = "needs_password_change") val needsPasswordChange: Boolean? = null,
        @Json(name = "is_private") val isPrivate: Boolean? = null,
        @Json(name = "profile_color") val gradientFirstColor: String? = null,
        @Json(name = "profile_color_2") val gradientSecondColor: String? = null,
        @Json(name = "badge") val badgeText: String? = null,
        @Json(name = "is_blacklisted") val isBlackListed: Boolean? = null,
        val bio: String? = null,
        val facebook: String? = null) {

    // Because it is declared in the body, this flag is left out of equals, hashCode, copy and
    // toString.
    var haveTopArtist: Boolean = false

    // Artists are shown by nickname when they have one, everyone else by full name
    val nameToShow: String?
        get() = if (role == Role.Artist && !nickname.isNullOrEmpty())
            // The fallback never yields null: firstName "Ana" with lastName null gives "Ana ", and
            // both null give a single space.
            nickname
        else "${firstName ?: ""} ${lastName ?: ""}"

    val isArtist: Boolean
        get() = role == Role.Artist

    // Leader counts as a seller too; a null role makes both flags false.
    val isSeller: Boolean
        get() = role == Role.Seller || role == Role.Leader
}
