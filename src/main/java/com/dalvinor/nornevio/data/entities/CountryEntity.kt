package com.dalvinor.nornevio.data.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * A country as the country list and artist profiles give it; icon is the flag picture URL.
 */
data class CountryEntity(
    val id: String,
    val name: String?,
    val icon: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(icon)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CountryEntity> {
        override fun createFromParcel(parcel: Parcel): CountryEntity = CountryEntity(parcel)

        override fun newArray(size: Int): Array<CountryEntity?> = arrayOfNulls(size)
    }
}
