/*
 * Converts event JSON objects to NetworkEvent values and back, using a fixed table of twenty-four
 * JSON keys. fromJson walks the object key by key and hands each value to an adapter for that
 * value's type. Those adapters are obtained from the Moshi instance when this class is
 * constructed. The NetworkEvent is built only after the closing brace is read. toJson writes the
 * same keys in the same order from the event's properties. Only id is required; every other key
 * may be absent or null and then stays null.
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.Types
import com.dalvinor.nornevio.data.entities.EventPictureEntity
import com.dalvinor.nornevio.data.entities.FriendsCountEntity
import com.dalvinor.nornevio.data.entities.PlaceEntity
import com.dalvinor.nornevio.data.entities.TicketEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The child adapters for the nested entity types and lists are requested from this Moshi instance
 * while the fields initialize, which happens during construction.
 */
class NetworkEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkEvent>() {
    /**
     * Position in this list is the index selectName returns, and the when branches in fromJson
     * depend on it: index 0 is id, 7 is promo_image_width and 23 is name_second_row. Inserting or
     * reordering a key without renumbering those branches would store values in the wrong
     * variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "about", "status", "date_start",
        "date_end", "promo_image", "promo_image_width", "promo_image_height", "link",
        "time_end", "time_start", "place", "attend", "soldout", "friends_with_tickets",
        "friends_attend", "tickets", "pictures", "artist_id", "ticket_sale_time",
        "banner", "name_first_row", "name_second_row")

    /**
     * Non-null String adapter used only for id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "id")

    /**
     * This single nullable String adapter serves every optional text key, not just name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "name")

    /**
     * javaObjectType requests the boxed java.lang.Integer type instead of primitive int, so a JSON
     * null for either image dimension comes back as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "promoImageWidth")

    private val nullablePlaceEntityAdapter: JsonAdapter<PlaceEntity?> = moshi.adapter<PlaceEntity?>(PlaceEntity::class.java,
        emptySet(), "place")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
        emptySet(), "attend")

    private val nullableFriendsCountEntityAdapter: JsonAdapter<FriendsCountEntity?> = moshi.adapter<FriendsCountEntity?>(FriendsCountEntity::class.java,
        emptySet(), "friendsWithTickets")

    /**
     * Types.newParameterizedType builds the List<TicketEntity> type at runtime, because
     * List::class.java alone carries no element type.
     */
    private val nullableListOfTicketEntityAdapter: JsonAdapter<List<TicketEntity>?> = moshi.adapter<List<TicketEntity>?>(Types.newParameterizedType(List::class.java,
        TicketEntity::class.java), emptySet(), "tickets")

    private val nullableListOfEventPictureEntityAdapter: JsonAdapter<List<EventPictureEntity>?> = moshi.adapter<List<EventPictureEntity>?>(Types.newParameterizedType(List::class.java,
        EventPictureEntity::class.java), emptySet(), "pictures")

    override fun toString(): String {
        // Capacity 34 is the exact length of the result: 21 characters for the prefix, 12 for
        // NetworkEvent and 1 for the closing parenthesis.
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("NetworkEvent")
            append(')')
        }
    }

    /**
     * The reader must be positioned at an object's opening brace. Every local starts as null, so
     * an absent key and an explicit null end up the same, except for id, which is checked inside
     * the loop and again after it.
     */
    override fun fromJson(reader: JsonReader): NetworkEvent {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var about: String? = null
        var status: String? = null
        var dateStart: String? = null
        var dateEnd: String? = null
        var promoImage: String? = null
        var promoImageWidth: Int? = null
        var promoImageHeight: Int? = null
        var link: String? = null
        var timeEnd: String? = null
        var timeStart: String? = null
        var place: PlaceEntity? = null
        var attend: Boolean? = null
        var soldout: Boolean? = null
        var friendsWithTickets: FriendsCountEntity? = null
        var friendsAttend: FriendsCountEntity? = null
        var tickets: List<TicketEntity>? = null
        var pictures: List<EventPictureEntity>? = null
        var artistId: String? = null
        var ticketSaleTime: String? = null
        var banner: String? = null
        var firstName: String? = null
        var secondName: String? = null
        // Keys may arrive in any order. If a key repeats, its last value wins, because each branch
        // simply overwrites its variable.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The index -1 means the key is not in options. skipName and skipValue drop
                    // the key and its whole value, including nested objects or arrays, so extra
                    // fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An id that is present but JSON null is rejected here by Util.unexpectedNull,
                    // which names both the property and the JSON key.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    about = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    status = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    dateStart = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    dateEnd = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    promoImage = nullableStringAdapter.fromJson(reader)
                }

                7 -> {
                    promoImageWidth = nullableIntAdapter.fromJson(reader)
                }

                8 -> {
                    promoImageHeight = nullableIntAdapter.fromJson(reader)
                }

                9 -> {
                    link = nullableStringAdapter.fromJson(reader)
                }

                10 -> {
                    timeEnd = nullableStringAdapter.fromJson(reader)
                }

                11 -> {
                    timeStart = nullableStringAdapter.fromJson(reader)
                }

                12 -> {
                    place = nullablePlaceEntityAdapter.fromJson(reader)
                }

                13 -> {
                    attend = nullableBooleanAdapter.fromJson(reader)
                }

                14 -> {
                    soldout = nullableBooleanAdapter.fromJson(reader)
                }

                15 -> {
                    friendsWithTickets = nullableFriendsCountEntityAdapter.fromJson(reader)
                }

                16 -> {
                    friendsAttend = nullableFriendsCountEntityAdapter.fromJson(reader)
                }

                17 -> {
                    tickets = nullableListOfTicketEntityAdapter.fromJson(reader)
                }

                18 -> {
                    pictures = nullableListOfEventPictureEntityAdapter.fromJson(reader)
                }

                19 -> {
                    artistId = nullableStringAdapter.fromJson(reader)
                }

                20 -> {
                    ticketSaleTime = nullableStringAdapter.fromJson(reader)
                }

                21 -> {
                    banner = nullableStringAdapter.fromJson(reader)
                }

                22 -> {
                    // The JSON key name_first_row fills firstName, and name_second_row fills
                    // secondName.
                    firstName = nullableStringAdapter.fromJson(reader)
                }

                23 -> {
                    secondName = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        // Consumes the closing brace, leaving the reader just past this object so that a caller
        // reading a list can move on to the next element.
        reader.endObject()
        // A missing id is reported through Util.missingProperty only here, after the whole object
        // is read. For example, {"id":"7","extra":1} gives an event with id "7" and every other
        // field null.
        return NetworkEvent(
            id ?: throw Util.missingProperty("id", "id", reader),
            name,
            about,
            status,
            dateStart,
            dateEnd,
            promoImage,
            promoImageWidth,
            promoImageHeight,
            link,
            timeEnd,
            timeStart,
            place,
            attend,
            soldout,
            friendsWithTickets,
            friendsAttend,
            tickets,
            pictures,
            artistId,
            ticketSaleTime,
            banner,
            firstName,
            secondName
        )
    }

    /**
     * Null input is rejected with NullPointerException, unlike the nullable child adapters.
     */
    override fun toJson(writer: JsonWriter, event: NetworkEvent?) {
        if (event == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All twenty-four keys are written in options order, null values included. Whether a null
        // pair actually reaches the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, event.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, event.name)
        writer.name("about")
        nullableStringAdapter.toJson(writer, event.about)
        writer.name("status")
        nullableStringAdapter.toJson(writer, event.status)
        writer.name("date_start")
        nullableStringAdapter.toJson(writer, event.dateStart)
        writer.name("date_end")
        nullableStringAdapter.toJson(writer, event.dateEnd)
        writer.name("promo_image")
        nullableStringAdapter.toJson(writer, event.promoImage)
        writer.name("promo_image_width")
        nullableIntAdapter.toJson(writer, event.promoImageWidth)
        writer.name("promo_image_height")
        nullableIntAdapter.toJson(writer, event.promoImageHeight)
        writer.name("link")
        nullableStringAdapter.toJson(writer, event.link)
        writer.name("time_end")
        nullableStringAdapter.toJson(writer, event.timeEnd)
        writer.name("time_start")
        nullableStringAdapter.toJson(writer, event.timeStart)
        writer.name("place")
        nullablePlaceEntityAdapter.toJson(writer, event.place)
        writer.name("attend")
        nullableBooleanAdapter.toJson(writer, event.attend)
        writer.name("soldout")
        nullableBooleanAdapter.toJson(writer, event.soldOut)
        writer.name("friends_with_tickets")
        nullableFriendsCountEntityAdapter.toJson(writer, event.friendsWithTickets)
        writer.name("friends_attend")
        nullableFriendsCountEntityAdapter.toJson(writer, event.friendsAttend)
        writer.name("tickets")
        nullableListOfTicketEntityAdapter.toJson(writer, event.tickets)
        writer.name("pictures")
        nullableListOfEventPictureEntityAdapter.toJson(writer, event.pictures)
        writer.name("artist_id")
        nullableStringAdapter.toJson(writer, event.artistId)
        writer.name("ticket_sale_time")
        nullableStringAdapter.toJson(writer, event.ticketSaleTime)
        writer.name("banner")
        nullableStringAdapter.toJson(writer, event.banner)
        writer.name("name_first_row")
        nullableStringAdapter.toJson(writer, event.firstName)
        writer.name("name_second_row")
        nullableStringAdapter.toJson(writer, event.secondName)
        writer.endObject()
    }
}
