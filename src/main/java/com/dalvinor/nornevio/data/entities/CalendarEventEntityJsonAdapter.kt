/*
 * Reads and writes CalendarEventEntity as a JSON object with five optional string keys, all
 * handled by one nullable string adapter. fromJson collects the keys in any order and skips
 * unknown ones. It then calls the constructor with whatever was found, so absent keys become null,
 * and toJson writes the same five keys in a fixed order.
 */
package com.dalvinor.nornevio.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ADAPTADOR PARA CalendarEventEntity
 */
class CalendarEventEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CalendarEventEntity>() {

    /**
     * A name's position here is the index selectName returns, so the when branches in fromJson
     * must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "location", "banner", "date")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String = "GeneratedJsonAdapter(CalendarEventEntity)"

    override fun fromJson(reader: JsonReader): CalendarEventEntity {
        reader.beginObject()
        var title: String? = null
        var subtitle: String? = null
        var location: String? = null
        var banner: String? = null
        var date: String? = null
        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped together with their values; a repeated key
            // overwrites the value read earlier.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> subtitle = nullableStringAdapter.fromJson(reader)
                2 -> location = nullableStringAdapter.fromJson(reader)
                3 -> banner = nullableStringAdapter.fromJson(reader)
                4 -> date = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Arguments are positional, so they must stay in the data class's declaration order.
        return CalendarEventEntity(title, subtitle, location, banner, date)
    }

    override fun toJson(writer: JsonWriter, value: CalendarEventEntity?) {
        // Null is rejected; callers who need null output wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title"); nullableStringAdapter.toJson(writer, value.title)
        writer.name("subtitle"); nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("location"); nullableStringAdapter.toJson(writer, value.location)
        writer.name("banner"); nullableStringAdapter.toJson(writer, value.banner)
        writer.name("date"); nullableStringAdapter.toJson(writer, value.date)
        writer.endObject()
    }
}
