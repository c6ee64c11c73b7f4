/*
 * Holds one ticket's data, decoded from JSON under the snake_case keys given by the Moshi name
 * annotations, and passes it between Android components as a Parcelable. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them, and CREATOR hands that constructor
 * to the framework. Small helpers classify the ticket type and derive a start date and a public
 * stock figure.
 */
package com.dalvinor.nornevio.data.entities

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.dalvinor.nornevio.data.parse
import com.squareup.moshi.Json as JsonName
import java.util.Date

data class TicketEntity(
	val id: String,
	val name: String?,
	val price: Float?,
	val animation: String?,
	val picture: String?,
	@JsonName(name = "init_date") val initDate: String?,
	@JsonName(name = "init_time") val initTime: String?,
	@JsonName(name = "tickets_quantity_included") val ticketsQuantityIncluded: Int?,
	@JsonName(name = "max_by_order") val maxByOrder: Int?,
	val description: String?,
	@JsonName(name = "expiration_date") val expirationDate: String?,
	@JsonName(name = "expiration_time") val expirationTime: String?,
	val stock: Int?,
	@JsonName(name = "soldout") val soldOut: Boolean?,
	@JsonName(name = "is_active") val isActive: Boolean?,
	@JsonName(name = "is_visible") val isVisible: Boolean?,
	val type: String?,
	@JsonName(name = "payment_type") val paymentType: String?,
	@JsonName(name = "qr_code") val qrCode: String?,
	@JsonName(name = "nft_ticket") val nftTicket: String?,
	@JsonName(name = "event_id") val eventId: String?,
	@JsonName(name = "event_picture") val eventPicture: String?,
	val event: ShortEventEntity?,
	@JsonName(name = "default_qty") val defaultQty: Int?,
	@JsonName(name = "interval") val interval: Int?,
	@JsonName(name = "min_by_order") val minByOrder: Int?,
	@JsonName(name = "color") val color: String?
) : Parcelable {

	/**
	 * Each read must line up with the matching write in writeToParcel. A null id comes back as "",
	 * and a null price comes back as 0f because it was written as 0f. readValue keeps null for the
	 * nullable Int and Boolean fields.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString() ?: "",
		parcel.readString(),
		parcel.readFloat(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readValue(Int::class.javaPrimitiveType?.classLoader) as? Int,
		parcel.readValue(Int::class.javaPrimitiveType?.classLoader) as? Int,
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readValue(Int::class.javaPrimitiveType?.classLoader) as? Int,
		parcel.readValue(Boolean::class.javaPrimitiveType?.classLoader) as? Boolean,
		parcel.readValue(Boolean::class.javaPrimitiveType?.classLoader) as? Boolean,
		parcel.readValue(Boolean::class.javaPrimitiveType?.classLoader) as? Boolean,
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			// Android 13 and later use the typed overload, and older versions fall back to the
			// deprecated one.
			parcel.readParcelable(ShortEventEntity::class.java.classLoader, ShortEventEntity::class.java)
		}
		else {
			@Suppress("DEPRECATION")
			parcel.readParcelable<ShortEventEntity>(ShortEventEntity::class.java.classLoader)
		}) as ShortEventEntity?,
		parcel.readValue(Int::class.javaPrimitiveType?.classLoader) as? Int,
		parcel.readValue(Int::class.javaPrimitiveType?.classLoader) as? Int,
		parcel.readValue(Int::class.javaPrimitiveType?.classLoader) as? Int,
		parcel.readString()
	) {
	}

	/**
	 * The comparison is case-sensitive, so a null or differently cased type gives false.
	 */
	fun isFree() = type == "free"

	fun isMesa() = type == "mesa"

	/**
	 * Takes the part of initDate before any "T" and joins it to initTime with a space, so
	 * "yyyy-MM-ddT…" plus "HH:mm" becomes "yyyy-MM-dd HH:mm". If either value is null, the text
	 * "null" is put into the string.
	 */
	fun getFullDateStart(): Date? {
		val date = initDate?.split("T")?.get(0)
		return "$date $initTime".parse("yyyy-MM-dd HH:mm", true)
	}

	/**
	 * A null isVisible counts as hidden, and stock of zero, a negative number or null gives 0. For
	 * example, stock 5, type "mesa" and visible gives 5, while the same values with type "free"
	 * give 0.
	 */
	fun getPublicStock(): Int {
		// solo mostrar stock en tickets pagos y visibles
		if (!isFree() && isVisible == true && stock != null && stock > 0) {
			return stock
		} else {
			return 0
		}
	}

	/**
	 * The fields must be written in the same order the Parcel constructor reads them.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id)
		parcel.writeString(name)
		parcel.writeFloat(price ?: 0f)
		parcel.writeString(animation)
		parcel.writeString(picture)
		parcel.writeString(initDate)
		parcel.writeString(initTime)
		parcel.writeValue(ticketsQuantityIncluded)
		parcel.writeValue(maxByOrder)
		parcel.writeString(description)
		parcel.writeString(expirationDate)
		parcel.writeString(expirationTime)
		parcel.writeValue(stock)
		parcel.writeValue(soldOut)
		parcel.writeValue(isActive)
		parcel.writeValue(isVisible)
		parcel.writeString(type)
		parcel.writeString(paymentType)
		parcel.writeString(qrCode)
		parcel.writeString(nftTicket)
		parcel.writeString(eventId)
		parcel.writeString(eventPicture)
		parcel.writeParcelable(event, flags)
		parcel.writeValue(defaultQty)
		parcel.writeValue(interval)
		parcel.writeValue(minByOrder)
		parcel.writeString(color)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Naming the companion CREATOR gives the static field the Parcelable framework looks up.
	 */
	companion object CREATOR : Parcelable.Creator<TicketEntity> {
		override fun createFromParcel(parcel: Parcel): TicketEntity {
			return TicketEntity(parcel)
		}

		override fun newArray(size: Int): Array<TicketEntity?> {
			return arrayOfNulls(size)
		}
	}
}
