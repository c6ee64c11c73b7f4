/*
 * Reads and writes ShortEventEntity as JSON, mapping snake_case keys to its properties. fromJson
 * records in a bit mask which properties that have defaults were present. If all of them were
 * seen, it calls the primary constructor. Otherwise it calls Kotlin's synthetic defaults
 * constructor, looked up by reflection once and cached, so the absent ones get their declared
 * defaults. Only id is required; toJson writes all eight keys in a fixed order.
 */
package com.dalvinor.nornevio.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShortEventEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShortEventEntity>() {
  /**
   * The positions here are the case numbers selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "date_start", "time_start", "promo_image",
      "place", "date_end", "time_end")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullablePlaceEntityAdapter: JsonAdapter<PlaceEntity?> =
      moshi.adapter(PlaceEntity::class.java, emptySet(), "place")

  @Volatile
  private var constructorRef: Constructor<ShortEventEntity>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ShortEventEntity").append(')') }

  override fun fromJson(reader: JsonReader): ShortEventEntity {
    var id: String? = null
    var name: String? = null
    var dateStart: String? = null
    var timeStart: String? = null
    var promoImage: String? = null
    var place: PlaceEntity? = null
    var dateEnd: String? = null
    var timeEnd: String? = null
    // Starts with every bit set. Bit n stands for constructor parameter n and is cleared when that
    // key is read, but only for parameters with defaults: name 1, dateStart 2, promoImage 4, place
    // 5.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader)
          // A JSON null for id fails here, while a missing id fails later at construction.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          dateStart = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        // timeStart, dateEnd and timeEnd have no defaults, so they touch no mask bit and stay null
        // when absent.
        3 -> timeStart = nullableStringAdapter.fromJson(reader)
        4 -> {
          promoImage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          place = nullablePlaceEntityAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> dateEnd = nullableStringAdapter.fromJson(reader)
        7 -> timeEnd = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // 0xFFFFFFC9 has every bit set except 1, 2, 4 and 5, meaning every defaulted key appeared. For
    // example, JSON with only id and name gives 0xFFFFFFFD, so the reflective path runs and
    // dateStart, promoImage and place take their defaults.
    return if (mask0 == 0xFFFFFFC9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ShortEventEntity(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          name = name,
          dateStart = dateStart,
          timeStart = timeStart,
          promoImage = promoImage,
          place = place,
          dateEnd = dateEnd,
          timeEnd = timeEnd
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ShortEventEntity> = this.constructorRef ?:
          ShortEventEntity::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          PlaceEntity::class.java, String::class.java, String::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set bits in mask0 tell the synthetic constructor which arguments to replace with defaults;
      // the trailing null fills its marker parameter.
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          name,
          dateStart,
          timeStart,
          promoImage,
          place,
          dateEnd,
          timeEnd,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * A null value throws rather than writing JSON null; callers who need that wrap this adapter
   * with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: ShortEventEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("date_start")
    nullableStringAdapter.toJson(writer, value_.dateStart)
    writer.name("time_start")
    nullableStringAdapter.toJson(writer, value_.timeStart)
    writer.name("promo_image")
    nullableStringAdapter.toJson(writer, value_.promoImage)
    writer.name("place")
    nullablePlaceEntityAdapter.toJson(writer, value_.place)
    writer.name("date_end")
    nullableStringAdapter.toJson(writer, value_.dateEnd)
    writer.name("time_end")
    nullableStringAdapter.toJson(writer, value_.timeEnd)
    writer.endObject()
  }
}
