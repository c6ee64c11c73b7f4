/*
 * Carries an event's place between Android components in a Parcel: writeToParcel writes the five
 * fields in a fixed order, and the Parcel constructor reads them back in that same order.
 */
package com.dalvinor.nornevio.data.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * Where an event happens. Latitude and longitude are both needed to show the map.
 */
data class PlaceEntity(
    val id: String?,
    val name: String?,
    val address: String?,
    val latitude: Double?,
    val longitude: Double?
) : Parcelable {

    /**
     * Reads must follow writeToParcel's order exactly. readValue returns null where a null
     * coordinate was written, so a missing latitude or longitude stays null rather than becoming
     * 0.0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeValue(latitude)
        parcel.writeValue(longitude)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PlaceEntity> {
        override fun createFromParcel(parcel: Parcel): PlaceEntity = PlaceEntity(parcel)

        override fun newArray(size: Int): Array<PlaceEntity?> = arrayOfNulls(size)
    }
}
