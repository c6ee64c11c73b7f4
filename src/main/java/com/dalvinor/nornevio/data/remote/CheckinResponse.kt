/*
 * Holds one check-in result as nullable fields that Moshi maps from JSON and makes it Parcelable
 * so it can travel between Android components. The parcel constructor rebuilds an instance by
 * reading values in the same order that writeToParcel writes them.
 */
package com.dalvinor.nornevio.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.data.entities.TicketEntity

@JsonClass(generateAdapter = true)
data class CheckinResponse(
    @Json(name = "status")
    val status: String?,
    @Json(name = "detail")
    val detail: String?,
    @Json(name = "event_id")
    val eventId: String?,
    @Json(name = "createdAt")
    val createdAt: String?,
    @Json(name = "updatedAt")
    val updatedAt: String?,
    @Json(name = "user")
    val user: ShortUserEntity?,
    @Json(name = "ticket")
    val ticket: TicketEntity?
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly, since a parcel has no field names. The
     * nested types' class loaders let readParcelable find their CREATORs.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(ShortUserEntity::class.java.classLoader),
        parcel.readParcelable(TicketEntity::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(detail)
        parcel.writeString(eventId)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        // A null user or ticket is written as a null marker, so readParcelable gives back null for
        // it.
        parcel.writeParcelable(user, flags)
        parcel.writeParcelable(ticket, flags)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when it unparcels a CheckinResponse.
     */
    companion object CREATOR : Parcelable.Creator<CheckinResponse> {
        override fun createFromParcel(parcel: Parcel): CheckinResponse = CheckinResponse(parcel)
        override fun newArray(size: Int): Array<CheckinResponse?> = arrayOfNulls(size)
    }
}
