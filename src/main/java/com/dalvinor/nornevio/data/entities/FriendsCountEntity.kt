/*
 * Carries a nullable friend count and picture list. The generated Moshi adapter fills it from
 * JSON, and it can be passed between Android components as a Parcelable.
 */
package com.dalvinor.nornevio.data.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json as j_2
import com.squareup.moshi.JsonClass as o_2

@o_2(generateAdapter = true)
data class FriendsCountEntity(
    @j_2(name = "friends_count")
    var count: Int?,
    @j_2(name = "friends_pictures")
    val pictures: List<String>?
) : Parcelable {
    /**
     * Reads the fields in the same order that writeToParcel writes them. A stored null count reads
     * back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.createStringArrayList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue is used so that a null count survives the round trip through the parcel.
        parcel.writeValue(count)
        parcel.writeStringList(pictures)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FriendsCountEntity> {
        override fun createFromParcel(parcel: Parcel): FriendsCountEntity {
            return FriendsCountEntity(parcel)
        }

        override fun newArray(size: Int): Array<FriendsCountEntity?> {
            return arrayOfNulls(size)
        }
    }
}
