/*
 * Holds one order ticket read from JSON through Moshi's @Json key mappings and passed between
 * Android components as a Parcelable. The Parcel constructor reads values in exactly the order
 * writeToParcel writes them, so a new field must be added to both at the same position. Identity
 * is the id alone: equals and hashCode ignore every other field, including the mutable isMain.
 */
package com.dalvinor.nornevio.data.entities

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class OrderTicketEntity(
    val id: String,
    val status: String?,
    val qty: Int?,
    @Json(name = "order_id")
    val orderId: String?,
    @Json(name = "user_id")
    val userId: String?,
    val ticket: TicketEntity?,
    val dni: String?,
    val date: String?,
    @Json(name = "email")
    val email: String?,
    @Json(name = "full_name")
    val fullName: String?,
    @Json(name = "invitation_name")
    val invitationName: String?,
    @Json(name = "sent_status")
    val sentStatus: String?,
    @Json(name = "is_main")
    var isMain: Boolean?,
    @Json(name = "user_id_send")
    val userIdSend: String?
) : Parcelable {

    /**
     * True when status contains the substring "used", so "used" gives true; a null status gives
     * false rather than null.
     */
    val used: Boolean
        get() = status?.contains("used") ?: false

    /**
     * Unlike used, this yields null when status is null, so callers must handle null apart from
     * false.
     */
    val expired: Boolean?
        get() = status?.contains("expired")

    /**
     * Reads sentStatus, not status, and is null when sentStatus is null.
     */
    val pending: Boolean?
        get() = sentStatus?.contains("pending")

    /**
     * A null id in the parcel becomes an empty string. qty and isMain go through readValue, so a
     * written null comes back as null. API 33 and above use the typed readParcelable overload;
     * older releases use the class-loader-only form.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) parcel.readParcelable(
            TicketEntity::class.java.classLoader, TicketEntity::class.java
        ) as TicketEntity? else parcel.readParcelable(TicketEntity::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(status)
        parcel.writeValue(qty)
        parcel.writeString(orderId)
        parcel.writeString(userId)
        parcel.writeParcelable(ticket, flags)
        parcel.writeString(dni)
        parcel.writeString(date)
        parcel.writeString(email)
        parcel.writeString(fullName)
        parcel.writeString(invitationName)
        parcel.writeString(sentStatus)
        parcel.writeValue(isMain)
        parcel.writeString(userIdSend)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two tickets with the same id are equal even if status, qty or any other field differs;
     * hashCode hashes the same id, so changing isMain never moves an entry in a hashed collection.
     */
    override fun equals(other: Any?): Boolean {
        return other is OrderTicketEntity && (other.id == this.id)
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object CREATOR : Parcelable.Creator<OrderTicketEntity> {
        override fun createFromParcel(parcel: Parcel): OrderTicketEntity {
            return OrderTicketEntity(parcel)
        }

        override fun newArray(size: Int): Array<OrderTicketEntity?> {
            return arrayOfNulls(size)
        }
    }
}
