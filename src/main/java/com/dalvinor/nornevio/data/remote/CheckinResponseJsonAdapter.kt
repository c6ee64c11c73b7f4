/*
 * Converts CheckinResponse to and from JSON with Moshi. fromJson matches each key against a fixed
 * table of names and stores the value in a local variable, then builds the object at the end.
 * toJson writes all seven keys in a fixed order. Strings go through one shared adapter, and user
 * and ticket go through adapters that Moshi supplies for those entity types.
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.data.entities.TicketEntity

public class CheckinResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckinResponse>() {
  /**
   * selectName returns the position in this list, so the order must match the when branches 0 to
   * 6. Reordering the list would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "status", 
      "detail", 
      "event_id", 
      "createdAt", 
      "updatedAt", 
      "user", 
      "ticket")

  /**
   * The five string keys share this one adapter because they are all nullable Strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  private val nullableShortUserEntityAdapter: JsonAdapter<ShortUserEntity?> =
      moshi.adapter(ShortUserEntity::class.java, emptySet(), "user")

  private val nullableTicketEntityAdapter: JsonAdapter<TicketEntity?> =
      moshi.adapter(TicketEntity::class.java, emptySet(), "ticket")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CheckinResponse").append(')') }

  /**
   * A key that is absent leaves its field null. If a key appears twice, the last value wins. A
   * JSON null is stored as null.
   */
  public override fun fromJson(reader: JsonReader): CheckinResponse {
    var status: String? = null
    var detail: String? = null
    var eventId: String? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    var user: ShortUserEntity? = null
    var ticket: TicketEntity? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = nullableStringAdapter.fromJson(reader)
        1 -> detail = nullableStringAdapter.fromJson(reader)
        2 -> eventId = nullableStringAdapter.fromJson(reader)
        3 -> createdAt = nullableStringAdapter.fromJson(reader)
        4 -> updatedAt = nullableStringAdapter.fromJson(reader)
        5 -> user = nullableShortUserEntityAdapter.fromJson(reader)
        6 -> ticket = nullableTicketEntityAdapter.fromJson(reader)
        -1 -> {
          // Unknown property: skip its name and value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // All fields are nullable, so no key is required, and an empty object gives an instance with
    // every field null.
    return CheckinResponse(
        status = status,
        detail = detail,
        eventId = eventId,
        createdAt = createdAt,
        updatedAt = updatedAt,
        user = user,
        ticket = ticket
    )
  }

  /**
   * A null argument is rejected, so callers that pass a null response must use the nullSafe()
   * wrapper.
   */
  public override fun toJson(writer: JsonWriter, value_: CheckinResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Null fields go through their adapters as JSON null. Whether that key then appears in the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("detail")
    nullableStringAdapter.toJson(writer, value_.detail)
    writer.name("event_id")
    nullableStringAdapter.toJson(writer, value_.eventId)
    writer.name("createdAt")
    nullableStringAdapter.toJson(writer, value_.createdAt)
    writer.name("updatedAt")
    nullableStringAdapter.toJson(writer, value_.updatedAt)
    writer.name("user")
    nullableShortUserEntityAdapter.toJson(writer, value_.user)
    writer.name("ticket")
    nullableTicketEntityAdapter.toJson(writer, value_.ticket)
    writer.endObject()
  }
}
