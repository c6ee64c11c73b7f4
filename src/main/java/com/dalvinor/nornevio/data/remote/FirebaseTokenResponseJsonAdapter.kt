/*
 * Moshi JsonAdapter that reads and writes FirebaseTokenResponse by hand. fromJson walks the
 * object, matches each name against options and hands the value to nullableStringAdapter; toJson
 * writes the single token field.
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FirebaseTokenResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FirebaseTokenResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "token")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("FirebaseTokenResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): FirebaseTokenResponse {
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "token" and -1 for any other key, which is skipped with its
      // value; if the key is absent, token stays null.
      when (reader.selectName(options)) {
        0 -> token = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FirebaseTokenResponse(
        token = token
    )
  }

  /**
   * A null value throws instead of being written as JSON null; wrap the adapter with nullSafe to
   * allow null.
   */
  override fun toJson(writer: JsonWriter, value_: FirebaseTokenResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    nullableStringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
