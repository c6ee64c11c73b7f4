/*
 * Holds a user profile decoded by Moshi, which maps snake_case JSON keys onto Kotlin properties,
 * most of them nullable. Two values are derived from the decoded fields. toShortUser projects the
 * profile onto a smaller ShortUserEntity that carries only identity, contact and follow data.
 */
package com.dalvinor.nornevio.data.entities

import com.dalvinor.nornevio.data.Role
import com.squareup.moshi.Json

/**
 * Defaults such as Role.Client or the false flags apply only when a caller omits that argument; an
 * explicit null stays null.
 */
data class UserProfileEntity(
    val id: String,
    @Json(name = "first_name")
    var firstName: String?,
    @Json(name = "last_name")
    var lastName: String?,
    var dni: String?,
    var email: String?,
    @Json(name = "user_role")
    val role: Role? = Role.Client,
    val status: String?,
    val points: Long?,
    @Json(name = "profile_picture")
    val profilePicture: String?,
    @Json(name = "followers_count")
    val followersCount: Long? = 0,
    @Json(name = "followings_count")
    val followingCount: Long? = 0,
    @Json(name = "events_count")
    val eventCount: Int?,
    @Json(name = "is_gold")
    val isGold: Boolean? = false,
    @Json(name = "is_verified")
    val isVerified: Boolean? = false,
    @Json(name = "cover_picture")
    val coverPicture: String?,
    val following: Boolean? = false,
    @Json(name = "phone_number")
    val phoneNumber: String? = null,
    @Json(name = "nickname")
    val nickname: String? = null,
    @Json(name = "is_nornevio_artist")
    val isNornevioArtist: Boolean? = true,
    @Json(name = "blocked")
    var blocked: Boolean? = false,
    @Json(name = "he_blocked_me")
    var heBlockedMe: Boolean? = false,
    @Json(name = "is_private")
    val isPrivate: Boolean? = null,
    @Json(name = "follow_status")
    val followStatus: String? = null,
    @Json(name = "profile_color")
    val gradientFirstColor: String? = null,
    @Json(name = "profile_color_2")
    val gradientSecondColor: String? = null,
    @Json(name = "badge")
    val badgeText: String? = null,
) {
    // Set once at construction in the class body, so it is left out of the data class equals,
    // hashCode and toString. Only the exact string pending yields true.
    val isFollowPending: Boolean = followStatus == "pending"
    // Read afresh on each access, with nulls turned into empty strings: Ana with no last name
    // gives "Ana ", and two nulls give a single space.
    val fullName: String
        get() = "${firstName ?: ""} ${lastName ?: ""}"

    // Counts, points, status, colours and block flags are dropped; the remaining fields are passed
    // across unchanged.
    fun toShortUser(): ShortUserEntity {
        return ShortUserEntity(
            id = this.id,
            firstName = this.firstName,
            lastName = this.lastName,
            nickname = this.nickname,
            profilePicture = this.profilePicture,
            following = this.following,
            role = this.role,
            email = this.email,
            isGold = this.isGold,
            isNornevioArtist = this.isNornevioArtist,
            phoneNumber = phoneNumber
        )
    }
}
