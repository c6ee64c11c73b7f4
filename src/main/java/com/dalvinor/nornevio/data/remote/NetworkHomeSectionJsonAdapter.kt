/*
 * Converts a home section JSON object to NetworkHomeSection and back. Both fields are optional.
 * fromJson leaves any missing or null key as null and never throws because a key is absent. toJson
 * writes the keys in the order name, then events. Event elements go through whatever adapter the
 * Moshi instance supplies for NetworkEvent.
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkHomeSectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkHomeSection>() {
    /**
     * Index 0 is name and index 1 is events, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "events")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "name")

    private val nullableListOfNetworkEventAdapter: JsonAdapter<List<NetworkEvent>?> = moshi.adapter<List<NetworkEvent>?>(
        Types.newParameterizedType(List::class.java, NetworkEvent::class.java), emptySet(), "events")

    override fun toString(): String {
        // Capacity 40 is 21 characters for the prefix, 18 for NetworkHomeSection and 1 for the
        // parenthesis.
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("NetworkHomeSection")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): NetworkHomeSection {
        reader.beginObject()
        var name: String? = null
        var events: List<NetworkEvent>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their whole values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> events = nullableListOfNetworkEventAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, {"name":"Top"} gives name Top and events null, and {} gives both fields
        // null.
        return NetworkHomeSection(
            name = name,
            events = events
        )
    }

    override fun toJson(writer: JsonWriter, section: NetworkHomeSection?) {
        if (section == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, section.name)
        writer.name("events")
        nullableListOfNetworkEventAdapter.toJson(writer, section.events)
        writer.endObject()
    }
}
