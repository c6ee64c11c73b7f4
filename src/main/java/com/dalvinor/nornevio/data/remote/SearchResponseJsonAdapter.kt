/*
 * Reads and writes SearchResponse JSON with Moshi's streaming API. The constructor resolves one
 * list adapter per field from the given Moshi instance. fromJson matches each object key against a
 * fixed options table and hands its value to the matching adapter. toJson writes the three keys in
 * a fixed order.
 */
package com.dalvinor.nornevio.data.remote

import com.dalvinor.nornevio.data.entities.NewsEntity
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class SearchResponseJsonAdapter(
	moshi: Moshi
) : JsonAdapter<SearchResponse>() {
	/**
	 * The positions 0, 1 and 2 here are the branch numbers in fromJson's when, so reordering these
	 * names without changing the branches would put lists into the wrong fields.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("events",
			"users", "news")

	private val nullableListOfNetworkEventAdapter: JsonAdapter<List<NetworkEvent>?>
			= moshi.adapter(Types.newParameterizedType(List::class.java,
			NetworkEvent::class.java), emptySet(), "events")

	private val nullableListOfShortUserEntityAdapter: JsonAdapter<List<ShortUserEntity>?>
			= moshi.adapter(Types.newParameterizedType(List::class.java,
			ShortUserEntity::class.java), emptySet(), "users")

	private val nullableListOfNewsEntityAdapter: JsonAdapter<List<NewsEntity>?>
			= moshi.adapter(Types.newParameterizedType(List::class.java,
			NewsEntity::class.java), emptySet(), "news")

	override fun toString(): String = buildString(36) {
		append("GeneratedJsonAdapter(SearchResponse)")
	}

	override fun fromJson(reader: JsonReader): SearchResponse {
		reader.beginObject()
		var events: List<NetworkEvent>? = null
		var users: List<ShortUserEntity>? = null
		var news: List<NewsEntity>? = null
		// A key repeated in the input overwrites its earlier value, so the last occurrence wins; a
		// key that never appears leaves its field null.
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> events = nullableListOfNetworkEventAdapter.fromJson(reader)
				1 -> users = nullableListOfShortUserEntityAdapter.fromJson(reader)
				2 -> news = nullableListOfNewsEntityAdapter.fromJson(reader)
				-1 -> {
					// Unknown name: skip it together with its value
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return SearchResponse(events, users, news)
	}

	override fun toJson(writer: JsonWriter,
			value_: SearchResponse?) {
		if (value_ == null) {
			// Throws instead of writing JSON null; callers that need null output wrap this adapter
			// with nullSafe().
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("events")
		nullableListOfNetworkEventAdapter.toJson(writer, value_.events)
		writer.name("users")
		nullableListOfShortUserEntityAdapter.toJson(writer, value_.users)
		writer.name("news")
		nullableListOfNewsEntityAdapter.toJson(writer, value_.news)
		writer.endObject()
	}
}
