/*
 * Reads and writes PictureEntity JSON with Moshi. fromJson gathers the three known keys in any
 * order, skips the rest and builds the entity once the object ends. toJson emits id, picture_url
 * and media_type in that order.
 */
package com.dalvinor.nornevio.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JSON adapter.
 *
 * @see PictureEntity
 */
class PictureEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PictureEntity>() {
  /**
   * Index order here must match the when branches 0, 1 and 2 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "picture_url", "media_type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * One nullable adapter serves both mediaUrl and mediaType.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "mediaUrl")

  /**
   * Capacity 35 is 21 prefix characters, 13 for PictureEntity and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PictureEntity").append(')') }

  override fun fromJson(reader: JsonReader): PictureEntity {
    reader.beginObject()

    var `id`: String? = null
    var mediaUrl: String? = null
    var mediaType: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null id fails here at once, while an absent id fails only after endObject, when
        // the entity is built.
        0 -> `id` = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> mediaUrl = nullableStringAdapter.fromJson(reader)
        2 -> mediaType = nullableStringAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    // Fields that never appeared stay null, and a repeated key keeps its last value.
    reader.endObject()
    return PictureEntity(
        `id` = `id` ?: throw Util.missingProperty("id", "id", reader),
        mediaUrl = mediaUrl,
        mediaType = mediaType
    )
  }

  override fun toJson(writer: JsonWriter, value_: PictureEntity?) {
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
