/*
 * Reads and writes MediaEntity as a JSON object, mapping picture_url to mediaUrl and media_type to
 * mediaType. fromJson collects values by option index in any key order and builds the entity after
 * endObject. toJson writes the three keys in a fixed order and emits null for absent optional
 * values.
 */
package com.dalvinor.nornevio.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MediaEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MediaEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "picture_url", "media_type")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "mediaUrl")

  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("MediaEntity").append(')')
  }


  override fun fromJson(reader: JsonReader): MediaEntity {
    var id: String? = null
    var mediaUrl: String? = null
    var mediaType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // id is the only required key. A null value throws here, and a missing one throws when
          // the entity is built.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> mediaUrl = nullableStringAdapter.fromJson(reader)
        2 -> mediaType = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value keeps the reader aligned, so the next hasNext and selectName see
          // the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MediaEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        mediaUrl = mediaUrl,
        mediaType = mediaType
    )
  }

  override fun toJson(writer: JsonWriter, value_: MediaEntity?): Unit {
    // Null input is refused, so callers that need null output must wrap the adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("picture_url")
    nullableStringAdapter.toJson(writer, value_.mediaUrl)
    writer.name("media_type")
    nullableStringAdapter.toJson(writer, value_.mediaType)
    writer.endObject()
  }
}
