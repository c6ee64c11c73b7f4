/*
 * Holds a short user record that Moshi reads from JSON, with id under the "_id" key, and that
 * Android can pass as a Parcelable. Identity rests on id alone, because equals and hashCode ignore
 * every other field. Parceling writes and reads the thirteen fields in one fixed order.
 * toShortUser copies most of the fields into a ShortUserEntity.
 */
package com.dalvinor.nornevio.data.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dalvinor.nornevio.data.Role

@JsonClass(generateAdapter = true)
data class ShortUserEntityLikes(
    @Json(name = "_id")
    val id: String,
    @Json(name = "first_name")
    val firstName: String?,
    @Json(name = "last_name")
    val lastName: String?,
    @Json(name = "nickname")
    val nickname: String? = null,
    @Json(name = "profile_picture")
    val profilePicture: String? = null,
    var following: Boolean? = false,
    @Json(name = "user_role")
    val role: Role? = Role.Client,
    var email: String? = null,
    @Json(name = "is_gold")
    val isGold: Boolean? = false,
    @Json(name = "is_nornevio_artist")
    val isNornevioArtist: Boolean? = true,
    @Json(name = "phone_number")
    val phoneNumber: String? = null,
    @Json(name = "is_private")
    val isPrivate: Boolean? = null,
    @Json(name = "follow_status")
    var followStatus: String? = null,
) : Parcelable {

    /**
     * Two instances with the same id are equal even when names or follow state differ. This keeps
     * set and map lookups stable after following or followStatus change.
     */
    override fun equals(other: Any?): Boolean {
        return (other is ShortUserEntityLikes && other.id == id)
    }

    /**
     * An artist with a non-empty nickname shows the nickname. Anyone else gets first and last name
     * joined by a space, so with both names null the result is a single space.
     */
    fun getNameToShow(): String {
        if (role == Role.Artist && !nickname.isNullOrEmpty()) {
            return nickname
        }

        return "${firstName.orEmpty()} ${lastName.orEmpty()}"
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    fun isFollowPending() = followStatus == "pending"

    /**
     * Fields are read in exactly the order writeToParcel writes them. If id was written as null,
     * the !! throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Role::class.java.classLoader) as? Role,
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
    )

    /**
     * isPrivate and followStatus are not passed, so the result takes ShortUserEntity's own values
     * for those two fields, not this object's.
     */
    fun toShortUser(): ShortUserEntity {
        return ShortUserEntity(
            id, firstName, lastName, nickname, profilePicture, following, role,
            email, isGold, isNornevioArtist, phoneNumber
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(nickname)
        parcel.writeString(profilePicture)
        parcel.writeValue(following)
        parcel.writeValue(role)
        parcel.writeString(email)
        parcel.writeValue(isGold)
        parcel.writeValue(isNornevioArtist)
        parcel.writeString(phoneNumber)
        parcel.writeValue(isPrivate)
        parcel.writeString(followStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Following a private account marks the request pending, which isFollowPending then reports.
     * Passing false leaves followStatus as it was.
     */
    fun setFollowing(following: Boolean) {
        this.following = following
        if (following && isPrivate == true) {
            followStatus = "pending"
        }
    }

    companion object CREATOR : Parcelable.Creator<ShortUserEntityLikes> {
        override fun createFromParcel(parcel: Parcel): ShortUserEntityLikes {
            return ShortUserEntityLikes(parcel)
        }

        override fun newArray(size: Int): Array<ShortUserEntityLikes?> {
            return arrayOfNulls(size)
        }
    }
}
