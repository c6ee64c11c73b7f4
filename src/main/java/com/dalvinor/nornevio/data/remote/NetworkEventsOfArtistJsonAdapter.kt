/*
 * Converts a JSON object holding two event lists to NetworkEventsOfArtist and back. Both keys
 * share one list adapter from the Moshi instance, so every element is read and written by whatever
 * adapter that instance supplies for NetworkEvent. fromJson rejects a list that is null or
 * missing, and toJson writes both keys in a fixed order.
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NetworkEventsOfArtistJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkEventsOfArtist>() {
    /**
     * selectName returns 0 for nornevio_events and 1 for artist_events, matching the when branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("nornevio_events", "artist_events")

    private val listOfNetworkEventAdapter: JsonAdapter<List<NetworkEvent>> =
        moshi.adapter<List<NetworkEvent>>(
        Types.newParameterizedType(List::class.java, NetworkEvent::class.java), emptySet(), "events")

    /**
     * Capacity 43 is 21 characters for the prefix, 21 for NetworkEventsOfArtist and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("NetworkEventsOfArtist")
        append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkEventsOfArtist {
        reader.beginObject()
        var events: List<NetworkEvent>? = null
        var artistEvents: List<NetworkEvent>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for either list fails immediately. An empty array is accepted and
                // gives an empty list.
                0 -> events = listOfNetworkEventAdapter.fromJson(reader) ?: throw Util.unexpectedNull("events",
                        "nornevio_events", reader)
                1 -> artistEvents = listOfNetworkEventAdapter.fromJson(reader) ?: throw Util.unexpectedNull("artistEvents",
                        "artist_events", reader)
            }
        }
        reader.endObject()
        // The lists are checked in order, so when both are absent the error names "nornevio_events".
        return NetworkEventsOfArtist(
            events = events ?: throw Util.missingProperty("events", "nornevio_events", reader),
            artistEvents = artistEvents ?: throw Util.missingProperty("artistEvents", "artist_events", reader)
        )
    }

    override fun toJson(writer: JsonWriter, artist: NetworkEventsOfArtist?) {
        if (artist == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nornevio_events")
        listOfNetworkEventAdapter.toJson(writer, artist.events)
        writer.name("artist_events")
        listOfNetworkEventAdapter.toJson(writer, artist.artistEvents)
        writer.endObject()
    }
}
