/*
 * Converts LabelEntity to and from JSON objects with Moshi. fromJson reads keys in any order into
 * local variables and builds the entity only after the object ends. toJson writes all six keys in
 * a fixed order. Both directions hand each value to one of two string adapters taken from the
 * Moshi instance at construction.
 */
package com.dalvinor.nornevio.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LabelEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LabelEntity>() {
  /**
   * Indexes 0 to 5 follow this order, and the when branches in fromJson depend on it. Reordering
   * these names without updating those branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description",
      "picture", "logo", "country_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "name")

  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("LabelEntity").append(')')
  }


  override fun fromJson(reader: JsonReader): LabelEntity {
    var id: String? = null
    var name: String? = null
    var description: String? = null
    var picture: String? = null
    var logo: String? = null
    var countryId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A present but null id throws at once, while an absent id is caught only after the
          // loop.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> picture = nullableStringAdapter.fromJson(reader)
        4 -> logo = nullableStringAdapter.fromJson(reader)
        5 -> countryId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"id":"7","logo":null} yields id 7 with every other field null, since keys that
    // never appear keep their initial null.
    return LabelEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name,
        description = description,
        picture = picture,
        logo = logo,
        countryId = countryId
    )
  }

  override fun toJson(writer: JsonWriter, value_: LabelEntity?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("picture")
    nullableStringAdapter.toJson(writer, value_.picture)
    writer.name("logo")
    nullableStringAdapter.toJson(writer, value_.logo)
    writer.name("country_id")
    nullableStringAdapter.toJson(writer, value_.countryId)
    writer.endObject()
  }
}
