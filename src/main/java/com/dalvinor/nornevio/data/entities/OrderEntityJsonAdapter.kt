/*
 * Converts OrderEntity to and from JSON with Moshi, delegating each value to an adapter fetched
 * once from the Moshi instance at construction. fromJson reads keys in any order into locals,
 * requires id and order_tickets to be present and non-null, and records in mask0 whether
 * payment_method was seen. If it was seen, fromJson calls the constructor directly. Otherwise it
 * calls Kotlin's default-argument constructor, found by reflection and cached in constructorRef,
 * so the declared default applies.
 */
package com.dalvinor.nornevio.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class OrderEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderEntity>() {
    /**
     * selectName returns a key's position in this list, so the order must match the when branches
     * in fromJson; inserting or reordering a name shifts every branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "quantity",
            "total",
            "subtotal",
            "service",
            "status",
            "mp_payment_id",
            "date",
            "seller",
            "hash",
            "order_tickets",
            "url",
            "payment_method",
            "total_with_discount",
            "discount",
            "available_quantity",
            "ticket_label",
        )

    /**
     * Serves only id; the trailing name argument in each of these lookups only labels errors
     * raised while finding the adapter.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * Shared by quantity and available_quantity; the boxed Integer type lets a JSON null read as
     * null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "quantity",
        )

    /**
     * Shared by total, subtotal, service, total_with_discount and discount.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(
            Float::class.javaObjectType,
            emptySet(),
            "total",
        )

    /**
     * Shared by every nullable text field: status, mp_payment_id, date, hash, url, payment_method
     * and ticket_label.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "status",
        )

    private val nullableShortUserEntityAdapter: JsonAdapter<ShortUserEntity?> =
        moshi.adapter(
            ShortUserEntity::class.java,
            emptySet(),
            "seller",
        )

    /**
     * Built from a parameterized List<OrderTicketEntity> type so each element goes through Moshi's
     * adapter for OrderTicketEntity.
     */
    private val listOfOrderTicketEntityAdapter: JsonAdapter<List<OrderTicketEntity>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                OrderTicketEntity::class.java,
            ),
            emptySet(),
            "orderTickets",
        )

    override fun toString(): String = "GeneratedJsonAdapter(OrderEntity)"

    /**
     * A key that appears twice keeps its last value and unknown keys are skipped; problems with id
     * or order_tickets throw JsonDataException that names both the property and the JSON key.
     */
    @kotlin.Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override fun fromJson(reader: JsonReader): OrderEntity {
        var id: String? = null
        var quantity: Int? = null
        var total: Float? = null
        var subtotal: Float? = null
        var service: Float? = null
        var status: String? = null
        var mpPaymentId: String? = null
        var date: String? = null
        var seller: ShortUserEntity? = null
        var hashMint: String? = null
        var orderTickets: List<OrderTicketEntity>? = null
        var checkoutUrl: String? = null
        var selectedPaymentMethod: String? = null

        var totalWithDiscount: Float? = null
        var discount: Float? = null
        var availableQuantity: Int? = null
        var ticketLabel: String? = null
        // All bits start set; bit 12 (0x1000) stands for selectedPaymentMethod, the thirteenth
        // constructor parameter, and is cleared whenever payment_method is read, even when its
        // value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id throws here at once, while a missing id throws only after the
                // object is closed.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader,
                )
                1 -> quantity = nullableIntAdapter.fromJson(reader)
                2 -> total = nullableFloatAdapter.fromJson(reader)
                3 -> subtotal = nullableFloatAdapter.fromJson(reader)
                4 -> service = nullableFloatAdapter.fromJson(reader)
                5 -> status = nullableStringAdapter.fromJson(reader)
                6 -> {
                    mpPaymentId = nullableStringAdapter.fromJson(reader)
                }

                7 -> date = nullableStringAdapter.fromJson(reader)
                8 -> seller = nullableShortUserEntityAdapter.fromJson(reader)
                9 -> hashMint = nullableStringAdapter.fromJson(reader)
                // The ticket list may be empty but not null; an explicit null stops parsing here.
                10 -> orderTickets = listOfOrderTicketEntityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "orderTickets",
                        "order_tickets",
                        reader,
                    )

                11 -> checkoutUrl = nullableStringAdapter.fromJson(reader)
                12 -> {
                    selectedPaymentMethod = nullableStringAdapter.fromJson(reader)
                    // Example: -1 with bit 12 cleared is -4097, the value tested after the loop.
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> totalWithDiscount = nullableFloatAdapter.fromJson(reader)
                14 -> discount = nullableFloatAdapter.fromJson(reader)
                15 -> availableQuantity = nullableIntAdapter.fromJson(reader)
                16 -> ticketLabel = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The key is skipped before its value, and skipValue passes over the whole
                    // value, nested objects included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -4097 means payment_method was present, so every argument is known and the constructor
        // can be called directly.
        return if (mask0 == -4097) {
            OrderEntity(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                quantity = quantity,
                total = total,
                subtotal = subtotal,
                service = service,
                status = status,
                mpPaymentId = mpPaymentId,
                date = date,
                seller = seller,
                hashMint = hashMint,
                orderTickets = orderTickets ?: throw Util.missingProperty(
                    "orderTickets",
                    "order_tickets",
                    reader,
                ),
                checkoutUrl = checkoutUrl,
                selectedPaymentMethod = selectedPaymentMethod,
                totalWithDiscount = totalWithDiscount,
                discount = discount,
                availableTickets = availableQuantity,
                ticketType = ticketLabel,
            )
        } else {
            // The parameter types are the seventeen property types in primary-constructor order,
            // then the int mask, then the marker type. The boxed Int and Float classes match the
            // nullable parameters.
            val constructorRef =
                this.constructorRef ?: OrderEntity::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaObjectType,
                    Float::class.javaObjectType,
                    Float::class.javaObjectType,
                    Float::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    ShortUserEntity::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java, // checkoutUrl
                    String::class.java,
                    Float::class.javaObjectType,
                    Float::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType, // mask0
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    this.constructorRef = it
                }

            // Here mask0 is still -1, so bit 12 is set and the constructor uses the declared
            // default null for selectedPaymentMethod; the trailing null fills the marker slot.
            constructorRef.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                quantity,
                total,
                subtotal,
                service,
                status,
                mpPaymentId,
                date,
                seller,
                hashMint,
                orderTickets ?: throw Util.missingProperty("orderTickets", "order_tickets", reader),
                checkoutUrl,
                selectedPaymentMethod,
                totalWithDiscount,
                discount,
                availableQuantity,
                ticketLabel,
                mask0,
                null,
            )
        }
    }

    /**
     * Volatile so a constructor stored by one thread is seen by others. Concurrent first calls may
     * each perform the lookup, and later calls reuse the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<OrderEntity>? = null

    override fun toJson(
        writer: JsonWriter,
        value: OrderEntity?,
    ) {
        // A null order is rejected rather than written as JSON null; a nullSafe wrapper is needed
        // for that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys use their JSON names (hash, url, payment_method, available_quantity, ticket_label),
        // so fromJson can read the output back. Whether null fields appear depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("quantity")
        nullableIntAdapter.toJson(writer, value.quantity)
        writer.name("total")
        nullableFloatAdapter.toJson(writer, value.total)
        writer.name("subtotal")
        nullableFloatAdapter.toJson(writer, value.subtotal)
        writer.name("service")
        nullableFloatAdapter.toJson(writer, value.service)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("mp_payment_id")
        nullableStringAdapter.toJson(writer, value.mpPaymentId)
        writer.name("date")
        nullableStringAdapter.toJson(writer, value.date)
        writer.name("seller")
        nullableShortUserEntityAdapter.toJson(writer, value.seller)
        writer.name("hash")
        nullableStringAdapter.toJson(writer, value.hashMint)
        writer.name("order_tickets")
        listOfOrderTicketEntityAdapter.toJson(writer, value.orderTickets)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.checkoutUrl)
        writer.name("payment_method")
        nullableStringAdapter.toJson(writer, value.selectedPaymentMethod)
        writer.name("total_with_discount")
        nullableFloatAdapter.toJson(writer, value.totalWithDiscount)
        writer.name("discount")
        nullableFloatAdapter.toJson(writer, value.discount)
        writer.name("available_quantity")
        nullableIntAdapter.toJson(writer, value.availableTickets)
        writer.name("ticket_label")
        nullableStringAdapter.toJson(writer, value.ticketType)
        writer.endObject()
    }
}
