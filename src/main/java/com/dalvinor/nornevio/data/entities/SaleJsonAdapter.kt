/*
 * Converts Sale objects to and from JSON with Moshi. fromJson sends each key through the options
 * table into a local variable, then builds a Sale, and fails only when id is null or absent.
 * toJson writes the same seven keys in table order and hands each value to one of the adapters
 * built once in the constructor.
 */
package com.dalvinor.nornevio.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SaleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Sale>() {
    /**
     * selectName returns the index of a key in this list, so "amount" gives 2; the when branches
     * in fromJson rely on this exact order.
     */
    private val options: Options = Options.of(
        "id", "ticket_count", "amount", "buyer_name", "buyer_email", "event",
        "createdAt"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "ticketCount"
    )

    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "amount")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "buyerName"
    )

    private val nullableShortEventEntityAdapter: JsonAdapter<ShortEventEntity?> =
        moshi.adapter(
            ShortEventEntity::class.java,
            emptySet(), "event"
        )

    override fun toString(): String = "GeneratedJsonAdapter(Sale)"
    override fun fromJson(reader: JsonReader): Sale? {
        reader.beginObject()
        var id: String? = null
        var ticketCount: Int? = null
        var amount: Float? = null
        var buyerName: String? = null
        var buyerEmail: String? = null
        var event: ShortEventEntity? = null
        var createdAt: String? = null
        while (reader.hasNext()) {
            // A key that repeats in the input overwrites the earlier value, since each branch
            // simply reassigns its local variable.
            when (reader.selectName(options)) {
                // An explicit JSON null for id fails here with unexpectedNull, while a missing id
                // key fails later with missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id",
                    reader
                )

                1 -> ticketCount = nullableIntAdapter.fromJson(reader)
                2 -> amount = nullableFloatAdapter.fromJson(reader)
                3 -> buyerName = nullableStringAdapter.fromJson(reader)
                4 -> buyerEmail = nullableStringAdapter.fromJson(reader)
                5 -> event = nullableShortEventEntityAdapter.fromJson(reader)
                6 -> createdAt = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys give -1; both the name and the value must be skipped so the
                    // reader stays positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Sale(
            id = id ?: throw Util.missingProperty(
                "id", "id",
                reader
            ),
            ticketCount = ticketCount,
            amount = amount,
            buyerName = buyerName,
            buyerEmail = buyerEmail,
            event = event,
            createdAt = createdAt
        )
    }

    /**
     * A null Sale is rejected rather than written as JSON null; wrapping this adapter with
     * nullSafe handles null before it gets here.
     */
    override fun toJson(writer: JsonWriter, sale: Sale?) {
        if (sale == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, sale.id)
        writer.name("ticket_count")
        nullableIntAdapter.toJson(writer, sale.ticketCount)
        writer.name("amount")
        nullableFloatAdapter.toJson(writer, sale.amount)
        writer.name("buyer_name")
        nullableStringAdapter.toJson(writer, sale.buyerName)
        writer.name("buyer_email")
        nullableStringAdapter.toJson(writer, sale.buyerEmail)
        writer.name("event")
        nullableShortEventEntityAdapter.toJson(writer, sale.event)
        // The key is camelCase createdAt, as in the options table, so fromJson reads it back; null
        // values appear or are dropped according to the writer's serializeNulls setting.
        writer.name("createdAt")
        nullableStringAdapter.toJson(writer, sale.createdAt)
        writer.endObject()
    }


}
