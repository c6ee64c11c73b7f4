/*
 * Holds an artist profile read from JSON, plus values derived from it for display. Moshi fills the
 * fields from snake_case keys. friendsPic gathers follower picture URLs and passes them with
 * followersCount to mergeFriends, caching any non-null result. nameToShow prefers the nickname
 * over the joined first and last name. Equality and hashing depend on id alone.
 */
package com.dalvinor.nornevio.data.entities

import com.dalvinor.nornevio.data.Gender
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dalvinor.nornevio.data.mergeFriends

/**
 * generateAdapter = true has Moshi codegen build this class's adapter at compile time instead of
 * using reflection.
 */
@JsonClass(generateAdapter = true)
data class ArtistEntity(
    val id: String,
    @Json(name = "first_name") val firstName: String?,
    @Json(name = "last_name") val lastName: String?,
    val gender: Gender?,
    @Json(name = "nickname") val nickname: String?,
    val email: String?,
    val dni: String?,
    val status: String?,
    @Json(name = "profile_picture") val profilePicture: String?,
    @Json(name = "cover_picture") val coverPicture: String?,
    var following: Boolean? = false,
    @Json(name = "is_favorite") var isFavorite: Boolean? = false,
    @Json(name = "is_verified") val isVerified: Boolean? = false,
    @Json(name = "is_nornevio_artist") val isNornevioArtist: Boolean? = false,
    val country: CountryEntity?,
    @Json(name = "professional_info") val professionalInfo: ProfessionalInfo?,
    val biography: BiographyEntity?,
    @Json(name = "blocked") var blocked: Boolean? = false,
    @Json(name = "he_blocked_me") var heBlockedMe: Boolean? = false,
    @Json(name = "about_description") val aboutDescription: String?,
    @Json(name = "followers_count") val followersCount: Int? = null,
    @Json(name = "followers_pictures") val pictures: List<FollowersPictures>? = null,
) {

    // Built lazily from the followers' pictures on first access, then cached.
    var friendsPic: List<String>? = null
        get() {
            // A null result from mergeFriends is not cached, so the list is rebuilt on every
            // access until it returns non-null.
            if (field != null) return field
            val list = arrayListOf<String>()
            pictures?.forEach {
                list.add(it.picture)
            }
            // The wrapper pairs the raw count with the collected URLs, so mergeFriends receives
            // both values together.
            field = FriendsCountEntity(followersCount, list).run {
                mergeFriends(this, null)
            }
            return field
        }

    fun getFullName(): String {
        // Null parts become empty, so firstName "Ana" with lastName null gives "Ana ", and two
        // nulls give a single space.
        return "${firstName.orEmpty()} ${lastName.orEmpty()}"
    }

    val hasEmptyFriends: Boolean
        get() = (followersCount ?: 0) == 0

    val nameToShow: String
        get() {
        // A nickname of "" also falls back to the full name.
        return if (nickname.isNullOrEmpty()) getFullName() else nickname
    }

    /**
     * Only id is compared, so copies that differ in following or blocked flags are still equal;
     * hashCode uses the same id to match.
     */
    override fun equals(other: Any?): Boolean {
        if (other is ArtistEntity)
            return other.id == this.id
        return false
    }

    override fun hashCode(): Int = id.hashCode()
}
