/*
 * Converts between JSON objects and EventDetailEntity with Moshi, mapping JSON keys, mostly
 * snake_case such as date_start, to the entity's properties. One delegate adapter per property
 * type is obtained from the Moshi instance at construction and reused for every key of that type.
 * fromJson reads keys in any order into local variables. It then builds the entity with the plain
 * constructor when every defaulted argument was supplied, or else with a reflectively found
 * default-argument constructor cached in constructorRef, and sets friendsPic afterwards. toJson
 * writes each property under the same keys in a fixed order.
 */
package com.dalvinor.nornevio.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EventDetailEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventDetailEntity>() {

    /**
     * selectName returns a key's index in this list, so the when branches in fromJson depend on
     * this exact order; inserting or reordering a key would route values into the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "about",
        "status", "date_start", "date_end", "flyer_image", "promo_image", "promo_image_width",
        "promo_image_height", "link", "time_end", "time_start", "place", "tickets", "pictures",
        "attend", "soldout", "medias", "sellers", "line_up", "friends_with_tickets", "friends_attend",
        "review_count", "ticket_sale_time", "customer_id", "event_alias", "friendsPic")

    /**
     * Used only for id, which must not be null; the trailing name only labels this lookup in
     * Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * Serves every nullable String property, not just name, so a JSON null simply yields null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    /**
     * Boxed Int type so that a null number stays null; reused for the width, the height and
     * review_count.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "promoImageWidth")

    private val nullablePlaceEntityAdapter: JsonAdapter<PlaceEntity?> =
        moshi.adapter(PlaceEntity::class.java, emptySet(), "place")

    /**
     * Non-null list type: fromJson rejects both a JSON null and a missing key for tickets and
     * pictures.
     */
    private val listOfTicketEntityAdapter: JsonAdapter<List<TicketEntity>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TicketEntity::class.java),
            emptySet(), "tickets")

    private val listOfEventPictureEntityAdapter: JsonAdapter<List<EventPictureEntity>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, EventPictureEntity::class.java),
            emptySet(), "pictures")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "attend")

    private val nullableListOfMediaEntityAdapter: JsonAdapter<List<MediaEntity>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MediaEntity::class.java),
            emptySet(), "medias")

    /**
     * List elements may be null, and the same adapter reads both sellers and line_up.
     */
    private val nullableListOfNullableShortUserEntityAdapter: JsonAdapter<List<ShortUserEntity?>?>
        = moshi.adapter(Types.newParameterizedType(List::class.java, ShortUserEntity::class.java),
        emptySet(), "sellers")

    /**
     * Shared by friends_with_tickets and friends_attend.
     */
    private val nullableFriendsCountEntityAdapter: JsonAdapter<FriendsCountEntity?> =
        moshi.adapter(FriendsCountEntity::class.java, emptySet(), "friendsWithTickets")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "friendsPic")

    /**
     * Caches the constructor lookup so getDeclaredConstructor normally runs once. Volatile makes a
     * cached value visible to other threads. Concurrent first calls may each look it up, and the
     * last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<EventDetailEntity>? = null

    override fun toString(): String = "GeneratedJsonAdapter(EventDetailEntity)"

    /**
     * Reads one JSON object. Unknown keys are skipped, and a repeated key overwrites the earlier
     * value because each branch just reassigns. Throws if id, tickets or pictures is missing or
     * null.
     */
    override fun fromJson(reader: JsonReader): EventDetailEntity {
        var id: String? = null
        var name: String? = null
        var about: String? = null
        var status: String? = null
        var dateStart: String? = null
        var dateEnd: String? = null
        var flyerImage: String? = null
        var promoImage: String? = null
        var promoImageWidth: Int? = null
        var promoImageHeight: Int? = null
        var link: String? = null
        var timeEnd: String? = null
        var timeStart: String? = null
        var place: PlaceEntity? = null
        var tickets: List<TicketEntity>? = null
        var pictures: List<EventPictureEntity>? = null
        var attend: Boolean? = null
        var soldOut: Boolean? = null
        var medias: List<MediaEntity>? = null
        var sellers: List<ShortUserEntity?>? = null
        var lineUp: List<ShortUserEntity?>? = null
        var friendsWithTickets: FriendsCountEntity? = null
        var friendsAttend: FriendsCountEntity? = null
        var reviewCount: Int? = null
        var ticketSaleTime: String? = null
        var queueCustomerId: String? = null
        var queueEventAlias: String? = null
        var friendsPic: List<String>? = null
        // friendsPic is not a constructor argument, so this flag records whether the key appeared
        // at all. An explicit null is then assigned, while an absent key leaves the instance's own
        // value.
        var friendsPicSet = false
        // Cleared bits mark the defaulted constructor parameters that were present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value must be consumed to keep the reader positioned
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for id is rejected here; a missing id is caught later by
                // missingProperty.
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> about = nullableStringAdapter.fromJson(reader)
                3 -> status = nullableStringAdapter.fromJson(reader)
                4 -> dateStart = nullableStringAdapter.fromJson(reader)
                5 -> dateEnd = nullableStringAdapter.fromJson(reader)
                6 -> flyerImage = nullableStringAdapter.fromJson(reader)
                7 -> promoImage = nullableStringAdapter.fromJson(reader)
                8 -> promoImageWidth = nullableIntAdapter.fromJson(reader)
                9 -> promoImageHeight = nullableIntAdapter.fromJson(reader)
                10 -> link = nullableStringAdapter.fromJson(reader)
                11 -> timeEnd = nullableStringAdapter.fromJson(reader)
                12 -> timeStart = nullableStringAdapter.fromJson(reader)
                13 -> place = nullablePlaceEntityAdapter.fromJson(reader)
                14 -> tickets = listOfTicketEntityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tickets", "tickets", reader)
                15 -> pictures = listOfEventPictureEntityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pictures", "pictures", reader)
                16 -> {
                    attend = nullableBooleanAdapter.fromJson(reader)
                    // Clears bit 16, which is attend's position among the constructor arguments,
                    // counting id as bit 0. The bit is cleared even for an explicit null, so null
                    // is passed instead of the default.
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                // soldOut has no default, so it touches no mask bit; a missing key and a null both
                // give null.
                17 -> soldOut = nullableBooleanAdapter.fromJson(reader)
                18 -> {
                    medias = nullableListOfMediaEntityAdapter.fromJson(reader)
                    // Bit 18 is for medias; bits 19 to 22 below follow the argument order sellers,
                    // lineUp, friendsWithTickets, friendsAttend.
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    sellers = nullableListOfNullableShortUserEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    lineUp = nullableListOfNullableShortUserEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    friendsWithTickets = nullableFriendsCountEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    friendsAttend = nullableFriendsCountEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> reviewCount = nullableIntAdapter.fromJson(reader)
                24 -> ticketSaleTime = nullableStringAdapter.fromJson(reader)
                25 -> queueCustomerId = nullableStringAdapter.fromJson(reader)
                26 -> queueEventAlias = nullableStringAdapter.fromJson(reader)
                27 -> {
                    friendsPic = nullableListOfStringAdapter.fromJson(reader)
                    // Set even when the value read is null, so that the null is still applied.
                    friendsPicSet = true
                }
            }
        }
        reader.endObject()
        // 0xff82ffff is -1 with bits 16 and 18 to 22 cleared, meaning every defaulted argument was
        // present, so the ordinary constructor is called without reflection. Example: JSON that
        // lacks only medias leaves bit 18 set, giving 0xff86ffff, which takes the reflective
        // branch.
        return if (mask0 == 0xff82ffff.toInt()) {
            @Suppress("UNCHECKED_CAST")
            EventDetailEntity(id ?: throw Util.missingProperty("id", "id", reader),
                name, about, status, dateStart, dateEnd, flyerImage, promoImage, promoImageWidth,
                promoImageHeight, link, timeEnd, timeStart, place, tickets ?:
                    throw Util.missingProperty("tickets", "tickets", reader),
                pictures ?: throw Util.missingProperty("pictures", "pictures", reader), attend,
                soldOut, medias, sellers, lineUp, friendsWithTickets, friendsAttend, reviewCount,
                ticketSaleTime, queueCustomerId, queueEventAlias).also {
                // Assigned after construction because friendsPic is a settable property outside
                // the constructor; skipped when the key was absent.
                if (friendsPicSet) {
                    it.friendsPic = friendsPic
                }
            }
        } else {
            // Kotlin's default-argument constructor takes the regular arguments plus an Int mask
            // and a marker. Each set mask bit makes it use the declared default for that position,
            // so the null passed there is ignored.
            val localConstructor: Constructor<EventDetailEntity> = this.constructorRef ?:
                EventDetailEntity::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                        String::class.java, String::class.java, String::class.java,
                        PlaceEntity::class.java, List::class.java, List::class.java,
                        Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                        List::class.java, List::class.java, List::class.java,
                        FriendsCountEntity::class.java, FriendsCountEntity::class.java,
                        Int::class.javaObjectType, String::class.java, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                    this@EventDetailEntityJsonAdapter.constructorRef = this
                }
            // missingProperty covers keys that never appeared, since a variable still null here
            // was never read. The final null fills the marker parameter.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name,
                about,
                status,
                dateStart,
                dateEnd,
                flyerImage,
                promoImage,
                promoImageWidth,
                promoImageHeight,
                link,
                timeEnd,
                timeStart,
                place,
                tickets ?: throw Util.missingProperty("tickets", "tickets", reader),
                pictures ?: throw Util.missingProperty("pictures", "pictures", reader),
                attend,
                soldOut,
                medias,
                sellers,
                lineUp,
                friendsWithTickets,
                friendsAttend,
                reviewCount,
                ticketSaleTime,
                queueCustomerId,
                queueEventAlias,
                mask0,
                null
            ).also {
                // Same step as in the direct branch, so both paths treat friendsPic alike.
                if (friendsPicSet) {
                    it.friendsPic = friendsPic
                }
            }
        }
    }

    /**
     * Writes every property, friendsPic included, under the keys fromJson accepts. Null values
     * become JSON null or are dropped along with their names, depending on the writer's
     * serializeNulls setting. When they are dropped, reading the output back takes the
     * default-argument path, so those properties get their declared defaults rather than null.
     */
    override fun toJson(writer: JsonWriter, value: EventDetailEntity?) {
        if (value == null) {
            // A null entity is refused rather than written as JSON null; wrapping this adapter
            // with nullSafe() handles null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("about")
        nullableStringAdapter.toJson(writer, value.about)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("date_start")
        nullableStringAdapter.toJson(writer, value.dateStart)
        writer.name("date_end")
        nullableStringAdapter.toJson(writer, value.dateEnd)
        writer.name("flyer_image")
        nullableStringAdapter.toJson(writer, value.flyerImage)
        writer.name("promo_image")
        nullableStringAdapter.toJson(writer, value.promoImage)
        writer.name("promo_image_width")
        nullableIntAdapter.toJson(writer, value.promoImageWidth)
        writer.name("promo_image_height")
        nullableIntAdapter.toJson(writer, value.promoImageHeight)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value.link)
        writer.name("time_end")
        nullableStringAdapter.toJson(writer, value.timeEnd)
        writer.name("time_start")
        nullableStringAdapter.toJson(writer, value.timeStart)
        writer.name("place")
        nullablePlaceEntityAdapter.toJson(writer, value.place)
        writer.name("tickets")
        // tickets and pictures are written through the non-null list adapters, matching the checks
        // in fromJson.
        listOfTicketEntityAdapter.toJson(writer, value.tickets)
        writer.name("pictures")
        listOfEventPictureEntityAdapter.toJson(writer, value.pictures)
        writer.name("attend")
        nullableBooleanAdapter.toJson(writer, value.attend)
        writer.name("soldout")
        nullableBooleanAdapter.toJson(writer, value.soldOut)
        writer.name("medias")
        nullableListOfMediaEntityAdapter.toJson(writer, value.medias)
        writer.name("sellers")
        nullableListOfNullableShortUserEntityAdapter.toJson(writer, value.sellers)
        writer.name("line_up")
        nullableListOfNullableShortUserEntityAdapter.toJson(writer, value.lineUp)
        writer.name("friends_with_tickets")
        nullableFriendsCountEntityAdapter.toJson(writer, value.friendsWithTickets)
        writer.name("friends_attend")
        nullableFriendsCountEntityAdapter.toJson(writer, value.friendsAttend)
        writer.name("review_count")
        nullableIntAdapter.toJson(writer, value.reviewCount)
        writer.name("ticket_sale_time")
        nullableStringAdapter.toJson(writer, value.ticketSaleTime)
        writer.name("customer_id")
        nullableStringAdapter.toJson(writer, value.queueCustomerId)
        writer.name("event_alias")
        nullableStringAdapter.toJson(writer, value.queueEventAlias)
        writer.name("friendsPic")
        // Written even though it is not a constructor argument; fromJson restores it through the
        // assignment after construction.
        nullableListOfStringAdapter.toJson(writer, value.friendsPic)
        writer.endObject()
    }
}
