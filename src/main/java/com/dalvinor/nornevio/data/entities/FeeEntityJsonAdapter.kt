/*
 * Converts FeeEntity to and from JSON. Both fields lack defaults, so fromJson reads matching keys,
 * skips unknown ones and calls the constructor directly. Any key that is absent leaves its field
 * null.
 */
package com.dalvinor.nornevio.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FeeEntityJsonAdapter(moshi: Moshi) : JsonAdapter<FeeEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "fee")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, kotlin.collections.emptySet(), "id"
    )

    /**
     * The boxed Float type lets a JSON null, or a missing key, give a null fee.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(
        Float::class.javaObjectType, kotlin.collections.emptySet(), "fee"
    )


    /**
     * Keys may arrive in any order; a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): FeeEntity {
        var id: String? = null
        var fee: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> fee = nullableFloatAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FeeEntity(
            id = id,
            fee = fee
        )
    }

    /**
     * Both keys are always named; a null value is passed on for the writer to handle.
     */
    override fun toJson(writer: JsonWriter, value: FeeEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("fee")
        nullableFloatAdapter.toJson(writer, value.fee)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(")
        append("FeeEntity")
        append(')')
    }
}
