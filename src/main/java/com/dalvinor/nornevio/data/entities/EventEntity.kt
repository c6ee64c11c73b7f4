/*
 * Holds one event and lets it pass between Android components as a Parcelable. The constructor
 * fields feed derived values: visible priced tickets, merged friend pictures, and the parsed
 * start, end and ticket-sale dates. canBuy combines the sale date, ticket stock and sold-out flags
 * into one answer. writeToParcel and the Parcel constructor must keep the same field order.
 * Pictures are never written, so an event read back from a Parcel has an empty picture list.
 */
package com.dalvinor.nornevio.data.entities

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.dalvinor.nornevio.data.parse
import java.util.Date
import com.dalvinor.nornevio.data.convertDate
import com.dalvinor.nornevio.data.mergeFriends

open class EventEntity(
    val id: String,
    val name: String?,
    val about: String?,
    val status: String?,
    val dateStart: String?,
    val dateEnd: String?,
    val promoImage: String?,
    val promoImageWidth: Int?,
    val promoImageHeight: Int?,
    val link: String?,
    val timeEnd: String?,
    val timeStart: String?,
    val place: PlaceEntity?,
    var attend: Boolean?,
    var soldOut: Boolean?,
    open val friendsWithTickets: FriendsCountEntity?,
    open val friendsAttend: FriendsCountEntity?,
    var tickets: List<TicketEntity>,
    var pictures: List<EventPictureEntity>,
    val ticketSaleTime: String?,
    val queueCustomerId: String?,
    val queueEventAlias: String?,
    val firstName: String?,
    val secondName: String?
) : Parcelable {

    /**
     * Filtered once at construction, so reassigning the mutable tickets list later leaves it
     * unchanged. Elvis binds tighter than >, so a null price counts as 0 and drops the ticket. A
     * null isVisible also drops it.
     */
    val purchasableTickets: List<TicketEntity> =
        tickets.filter { it.price ?: 0F > 0 && it.isVisible == true }
    /**
     * Merged from both friend counts on first read and cached in the backing field. If the merge
     * yields null, it is retried on every read, and assigning null forces a fresh merge.
     */
    var friendsPic: List<String>? = null
        get() {
            if (field != null) return field
            field = mergeFriends(
                friendsWithTickets,
                friendsAttend
            )
            return field
        }

    // Date part of the event start combined with the ticket sale time
    val fullDateTicketSale: Date?
        get() = "${convertDate(dateStart, "yyyy-MM-dd'T'HH:mm:ss.SSSX", "yyyy-MM-dd'T'HH:mm:ss.SSSX", true).split("T").getOrNull(
            0
        )} $ticketSaleTime".parse("yyyy-MM-dd HH:mm", false)

    val fullDateStart: Date?
        get() = (dateStart ?: "").parse("yyyy-MM-dd'T'HH:mm:ss.SSSX", true)

    val fullDateEnd: Date?
        get() = (dateEnd ?: "").parse("yyyy-MM-dd'T'HH:mm:ss.SSSX", true)

    /**
     * True when each count is zero or missing; for example, null and 0 give true, while 0 and 2
     * give false.
     */
    val hasEmptyFriends: Boolean
        get() = ((friendsWithTickets?.count ?: 0) == 0 && (friendsAttend?.count ?: 0) == 0)

    /**
     * True only if the sale date parsed, now is still before it, the public stock of purchasable
     * tickets sums above zero, and some purchasable ticket is not flagged sold out. For example,
     * stocks 0, 2 and 0 with one ticket sold out give a sum of 2 and 1 < 3, so only the date check
     * decides.
     */
    fun canBuy(): Boolean {
        val dateTicketSale = fullDateTicketSale
        val now = Date()
        val numPurchasableTicket = this.purchasableTickets.let {
            var sum = 0
            for (purchasableTicket in it) {
                sum += purchasableTicket.getPublicStock()
            }
            sum
        }
        // Holds the purchasable tickets whose soldOut is exactly true; a null flag does not count
        // as sold out.
        val numBuyableTicket: List<TicketEntity> =
            this.purchasableTickets.filter { it.soldOut == true }
        return dateTicketSale != null && now.before(dateTicketSale) &&
                numPurchasableTicket > 0 && numBuyableTicket.size < this.purchasableTickets.size
    }

    override fun describeContents() = 0

    /**
     * Must match the Parcel constructor's read order, since a shifted write misreads every later
     * field. friendsPic and purchasableTickets are not written; both are rebuilt from the fields
     * read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
        writeString(about)
        writeString(status)
        writeString(dateStart)
        writeString(dateEnd)
        writeString(promoImage)
        // writeValue keeps a null Int or Boolean as null; readInteger and readNullableBoolean read it
        // back.
        writeValue(promoImageWidth)
        writeValue(promoImageHeight)
        writeString(link)
        writeString(timeEnd)
        writeString(timeStart)
        writeParcelable(place, flags)
        writeValue(attend)
        writeValue(soldOut)
        writeParcelable(friendsWithTickets, flags)
        writeParcelable(friendsAttend, flags)
        writeTypedList(tickets)
        writeString(ticketSaleTime)
        writeString(queueCustomerId)
        writeString(queueEventAlias)
        writeString(firstName)
        writeString(secondName)
        Unit
    }

    /**
     * Named CREATOR so the companion becomes the static CREATOR field that Android looks up when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<EventEntity> {

        override fun createFromParcel(parcel: Parcel): EventEntity =
            EventEntity(parcel)

        override fun newArray(size: Int): Array<EventEntity?> = arrayOfNulls(size)

        /**
         * Reads what writeValue stored; a stored null, or any value that is not an Int, comes back
         * as null.
         */
        private fun Parcel.readInteger(): Int? =
            readValue(Int::class.java.classLoader) as? Int

        private fun Parcel.readNullableBoolean(): Boolean? =
            readValue(Boolean::class.java.classLoader) as? Boolean

        /**
         * API 33 and later use the class-checked overload, older versions the deprecated one;
         * readFriends does the same.
         */
        private fun Parcel.readPlace(): PlaceEntity? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) readParcelable(
                PlaceEntity::class.java.classLoader,
                PlaceEntity::class.java
            )
            else @Suppress("DEPRECATION") readParcelable(
                PlaceEntity::class.java.classLoader
            )

        private fun Parcel.readFriends(): FriendsCountEntity? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) readParcelable(
                FriendsCountEntity::class.java.classLoader,
                FriendsCountEntity::class.java
            )
            else @Suppress("DEPRECATION") readParcelable(
                FriendsCountEntity::class.java.classLoader
            )

        /**
         * Fills a mutable list through the TicketEntity creator, then returns a read-only copy.
         */
        private fun Parcel.readTickets(): List<TicketEntity> {
            val list = ArrayList<TicketEntity>()
            readTypedList(list, TicketEntity)
            return list.toList()
        }
    }

    /**
     * id is non-null, so a null read becomes empty text.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInteger(),
        parcel.readInteger(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readPlace(),
        parcel.readNullableBoolean(),
        parcel.readNullableBoolean(),
        parcel.readFriends(),
        parcel.readFriends(),
        parcel.readTickets(),
        listOf(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )
}
