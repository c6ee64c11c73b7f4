/*
 * Converts OrderTicketEntity to and from JSON objects with Moshi, using the snake_case keys
 * declared on the entity. fromJson stores each known key in a local nullable variable, skips
 * unknown keys, and builds the entity only after the object closes, so keys may arrive in any
 * order. toJson writes all fourteen keys in a fixed order and hands each value to one of the
 * per-type adapters created once in the constructor. The nested ticket goes through whatever
 * adapter the Moshi instance supplies for TicketEntity.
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
 * @see OrderTicketEntity
 */
class OrderTicketEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderTicketEntity>() {
  /**
   * Each name's position is the index that selectName returns, so the when branches 0 to 13 depend
   * on this order; inserting a key here shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "status", "qty", "order_id", "user_id",
      "ticket", "dni", "date", "email", "full_name", "invitation_name", "sent_status",
      "is_main", "user_id_send")

  /**
   * Used only for id, which must not be null; a JSON null read through it comes back as null, and
   * fromJson turns that into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * The boxed Integer type lets a JSON null for qty be kept as null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "qty")

  private val nullableTicketEntityAdapter: JsonAdapter<TicketEntity?> =
      moshi.adapter(TicketEntity::class.java, emptySet(), "ticket")

  /**
   * The boxed Boolean type lets is_main be null, matching the nullable isMain property.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "isMain")

  /**
   * Capacity 39 is the exact length: 21 characters of prefix, 17 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("OrderTicketEntity").append(')') }

  override fun fromJson(reader: JsonReader): OrderTicketEntity {
    reader.beginObject()

    var `id`: String? = null
    var status: String? = null
    var qty: Int? = null
    var orderId: String? = null
    var userId: String? = null
    var ticket: TicketEntity? = null
    var dni: String? = null
    var date: String? = null
    var email: String? = null
    var fullName: String? = null
    var invitationName: String? = null
    var sentStatus: String? = null
    var isMain: Boolean? = null
    var userIdSend: String? = null
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is skipped together with its value, which keeps the reader on the next
          // name.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null for id fails at once, and the error names both the property and its
        // JSON key.
        0 -> `id` = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> status = nullableStringAdapter.fromJson(reader)
        2 -> qty = nullableIntAdapter.fromJson(reader)
        3 -> orderId = nullableStringAdapter.fromJson(reader)
        4 -> userId = nullableStringAdapter.fromJson(reader)
        5 -> ticket = nullableTicketEntityAdapter.fromJson(reader)
        6 -> dni = nullableStringAdapter.fromJson(reader)
        7 -> date = nullableStringAdapter.fromJson(reader)
        8 -> email = nullableStringAdapter.fromJson(reader)
        9 -> fullName = nullableStringAdapter.fromJson(reader)
        10 -> invitationName = nullableStringAdapter.fromJson(reader)
        11 -> sentStatus = nullableStringAdapter.fromJson(reader)
        12 -> isMain = nullableBooleanAdapter.fromJson(reader)
        13 -> userIdSend = nullableStringAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // If id never appeared, building fails with a missing-property error; every other absent key
    // stays null.
    return OrderTicketEntity(
        `id` = `id` ?: throw Util.missingProperty("id", "id", reader),
        status = status,
        qty = qty,
        orderId = orderId,
        userId = userId,
        ticket = ticket,
        dni = dni,
        date = date,
        email = email,
        fullName = fullName,
        invitationName = invitationName,
        sentStatus = sentStatus,
        isMain = isMain,
        userIdSend = userIdSend
    )
  }

  override fun toJson(writer: JsonWriter, value_: OrderTicketEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    // Whether null-valued keys such as this one appear in the output depends on the writer's
    // serializeNulls setting.
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("qty")
    nullableIntAdapter.toJson(writer, value_.qty)
    writer.name("order_id")
    nullableStringAdapter.toJson(writer, value_.orderId)
    writer.name("user_id")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.name("ticket")
    nullableTicketEntityAdapter.toJson(writer, value_.ticket)
    writer.name("dni")
    nullableStringAdapter.toJson(writer, value_.dni)
    writer.name("date")
    nullableStringAdapter.toJson(writer, value_.date)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("full_name")
    nullableStringAdapter.toJson(writer, value_.fullName)
    writer.name("invitation_name")
    nullableStringAdapter.toJson(writer, value_.invitationName)
    writer.name("sent_status")
    nullableStringAdapter.toJson(writer, value_.sentStatus)
    writer.name("is_main")
    nullableBooleanAdapter.toJson(writer, value_.isMain)
    writer.name("user_id_send")
    nullableStringAdapter.toJson(writer, value_.userIdSend)
    writer.endObject()
  }
}
