/*
 * Represents a label that the generated Moshi adapter builds from JSON and that can be passed
 * between Android components as a Parcelable. Its identity rests on id alone.
 */
package com.dalvinor.nornevio.data.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json as j_2
import com.squareup.moshi.JsonClass as o_2

@o_2(generateAdapter = true)
data class LabelEntity(
    val id: String,
    val name: String?,
    val description: String?,
    val picture: String?,
    val logo: String?,
    @j_2(name = "country_id")
    val countryId: String?,
) : Parcelable {
    /**
     * Reads the strings in the order writeToParcel writes them. A null id read from the parcel
     * becomes an empty string, because id cannot be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Only id is compared, so two labels that share an id but differ in name or logo count as
     * equal, for example in sets or when lists are compared.
     */
    override fun equals(other: Any?): Boolean = other is LabelEntity && other.id == id

    override fun hashCode(): Int = id.hashCode()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // This write order has to match the reading order in the Parcel constructor, or the
            // fields shift into each other.
            writeString(id)
            writeString(name)
            writeString(description)
            writeString(picture)
            writeString(logo)
            writeString(countryId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LabelEntity> {
        override fun createFromParcel(parcel: Parcel): LabelEntity {
            return LabelEntity(parcel)
        }

        override fun newArray(size: Int): Array<LabelEntity?> {
            return arrayOfNulls(size)
        }
    }
}
