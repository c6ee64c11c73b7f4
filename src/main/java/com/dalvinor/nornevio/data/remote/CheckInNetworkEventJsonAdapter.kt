/*
 * Converts between JSON objects and CheckInNetworkEvent with Moshi, keeping one delegate adapter
 * per property type in fields. fromJson walks the object once, matches each key against a fixed
 * table of twelve names, stores the value in a local, and builds the event after the object
 * closes. toJson writes the same twelve keys in that order. The table, the when branches and the
 * written names must stay in step, or values land in the wrong property.
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.Types as TypeFactory
import com.dalvinor.nornevio.data.entities.PictureEntity
import com.dalvinor.nornevio.data.entities.TicketEntity

public class CheckInNetworkEventJsonAdapter(moshi: Moshi) : JsonAdapter<CheckInNetworkEvent>() {

  /**
   * Capacity 41 is the exact label length: 21 characters of prefix, 19 for the class name and 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("CheckInNetworkEvent").append(')')
  }

  /**
   * selectName gives a key's index in this list, 0 for id through 11 for checkin, or -1 for any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "about", "status",
    "date_start", "date_end", "promo_image", "time_end", "time_start", "tickets", "pictures",
    "checkin")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Shared by all eight optional string properties; a JSON null reads as Kotlin null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableListOfTicketEntityAdapter: JsonAdapter<List<TicketEntity>?> =
      moshi.adapter(TypeFactory.newParameterizedType(List::class.java, TicketEntity::class.java), emptySet(), "tickets")

  private val nullableListOfPictureEntityAdapter: JsonAdapter<List<PictureEntity>?> =
      moshi.adapter(TypeFactory.newParameterizedType(List::class.java, PictureEntity::class.java), emptySet(), "pictures")

  private val nullableListOfCheckinResponseAdapter: JsonAdapter<List<CheckinResponse>?> =
      moshi.adapter(TypeFactory.newParameterizedType(List::class.java, CheckinResponse::class.java), emptySet(), "checkInList")

  public override fun fromJson(reader: JsonReader): CheckInNetworkEvent {
    // Slots start null, so an absent key and an explicit JSON null end up the same.
    var id: String? = null
    var name: String? = null
    var about: String? = null
    var status: String? = null
    var dateStart: String? = null
    var dateEnd: String? = null
    var promoImage: String? = null
    var timeEnd: String? = null
    var timeStart: String? = null
    var tickets: List<TicketEntity>? = null
    var pictures: List<PictureEntity>? = null
    var checkInList: List<CheckinResponse>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again, and the later value overwrites the earlier one.
      when (reader.selectName(this.options)) {
        0 -> {
          // A JSON null for id fails here at once, while an absent id fails only after the whole
          // object is read.
          id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> name = this.nullableStringAdapter.fromJson(reader)
        2 -> about = this.nullableStringAdapter.fromJson(reader)
        3 -> status = this.nullableStringAdapter.fromJson(reader)
        4 -> dateStart = this.nullableStringAdapter.fromJson(reader)
        5 -> dateEnd = this.nullableStringAdapter.fromJson(reader)
        6 -> promoImage = this.nullableStringAdapter.fromJson(reader)
        7 -> timeEnd = this.nullableStringAdapter.fromJson(reader)
        8 -> timeStart = this.nullableStringAdapter.fromJson(reader)
        9 -> tickets = this.nullableListOfTicketEntityAdapter.fromJson(reader)
        10 -> pictures = this.nullableListOfPictureEntityAdapter.fromJson(reader)
        11 -> checkInList = this.nullableListOfCheckinResponseAdapter.fromJson(reader)
        -1 -> {
          // skipName drops the unmatched key and skipValue its whole value, nested ones included;
          // for example {"id":"e1","extra":{"a":1}} gives id e1 and every other property null.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return CheckInNetworkEvent(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      name = name,
      about = about,
      status = status,
      dateStart = dateStart,
      dateEnd = dateEnd,
      promoImage = promoImage,
      timeEnd = timeEnd,
      timeStart = timeStart,
      tickets = tickets,
      pictures = pictures,
      checkInList = checkInList
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CheckInNetworkEvent?) {
    // Null events are refused here, so a nullSafe() wrapper must handle them before this method
    // runs.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    // Null properties are still passed to their adapters; whether they show in the output depends
    // on the writer's serializeNulls setting.
    writer.name("id")
    this.stringAdapter.toJson(writer, value_.id)

    writer.name("name")
    this.nullableStringAdapter.toJson(writer, value_.name)

    writer.name("about")
    this.nullableStringAdapter.toJson(writer, value_.about)

    writer.name("status")
    this.nullableStringAdapter.toJson(writer, value_.status)

    writer.name("date_start")
    this.nullableStringAdapter.toJson(writer, value_.dateStart)

    writer.name("date_end")
    this.nullableStringAdapter.toJson(writer, value_.dateEnd)

    writer.name("promo_image")
    this.nullableStringAdapter.toJson(writer, value_.promoImage)

    writer.name("time_end")
    this.nullableStringAdapter.toJson(writer, value_.timeEnd)

    writer.name("time_start")
    this.nullableStringAdapter.toJson(writer, value_.timeStart)

    writer.name("tickets")
    this.nullableListOfTicketEntityAdapter.toJson(writer, value_.tickets)

    writer.name("pictures")
    this.nullableListOfPictureEntityAdapter.toJson(writer, value_.pictures)

    // checkInList goes out as "checkin", matching index 11 in options, so fromJson maps it back to
    // checkInList.
    writer.name("checkin")
    this.nullableListOfCheckinResponseAdapter.toJson(writer, value_.checkInList)

    writer.endObject()
  }
}
