/*
 * Holds a user summary that Moshi builds from JSON and Android passes between components in a
 * Parcel. Equality and hashing use only id, so two copies with different follow state compare
 * equal and collapse in sets. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them, because reordering either side shifts every later value. following
 * and followStatus are mutable and change together through setFollowing.
 */
package com.dalvinor.nornevio.data.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dalvinor.nornevio.data.Role

@JsonClass(generateAdapter = true)
data class ShortUserEntity(
    val id: String,
    @Json(name = "first_name") val firstName: String? = null,
    @Json(name = "last_name") val lastName: String? = null,
    @Json(name = "nickname") val nickname: String? = null,
    @Json(name = "profile_picture") val profilePicture: String? = null,
    var following: Boolean? = false,
    @Json(name = "user_role") val role: Role? = Role.Client,
    var email: String? = null,
    @Json(name = "is_gold") val isGold: Boolean? = false,
    @Json(name = "is_nornevio_artist") val isNornevioArtist: Boolean? = true,
    @Json(name = "phone_number") val phoneNumber: String? = null,
    @Json(name = "is_private") val isPrivate: Boolean? = null,
    @Json(name = "follow_status") var followStatus: String? = null,
) : Parcelable {

    /**
     * Artists with a non-empty nickname show the nickname; everyone else gets first and last name
     * joined by a space, so a null first name with last name "Lee" gives " Lee".
     */
    val nameToShow: String
        get() = if (role == Role.Artist && !nickname.isNullOrEmpty()) nickname else "${firstName.orEmpty()} ${lastName.orEmpty()}"

    /**
     * The match is exact and case-sensitive.
     */
    fun isFollowPending(): Boolean =
        followStatus == "pending"

    /**
     * Setting true on a private account marks the follow as pending; setting false leaves
     * followStatus unchanged.
     */
    fun setFollowing(value: Boolean) {
        following = value
        if (value && isPrivate == true) {
            followStatus = "pending"
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is ShortUserEntity && other.id == this.id
    }

    override fun hashCode(): Int {
        return this.id.hashCode()
    }

    /**
     * readString()!! throws if id was written as null, while nullable fields use readValue so that
     * a null survives the round trip.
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
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ShortUserEntity> {
        override fun createFromParcel(parcel: Parcel): ShortUserEntity {
            return ShortUserEntity(parcel)
        }

        override fun newArray(size: Int): Array<ShortUserEntity?> {
            return arrayOfNulls(size)
        }
    }
}
