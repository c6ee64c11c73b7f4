/*
 * Converts PurchaseTicket to and from a JSON object with the keys event, name_first_row,
 * name_second_row, date, image, event_id and orders. It uses a String adapter for the four
 * required fields, a nullable String adapter for date and image, and a list adapter for orders.
 * While reading, it records in a bit mask which optional keys appeared. If all of them appeared,
 * it calls the primary constructor; otherwise it calls a reflective default-arguments constructor,
 * looked up once and cached, so the class's own defaults fill the gaps. Writing emits all seven
 * keys in a fixed order.
 */
package com.dalvinor.nornevio.data.entities.purchases

import com.dalvinor.nornevio.data.entities.OrderEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

internal class PurchaseTicketJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseTicket>() {
  /**
   * Key order fixes the indices that selectName returns below, so reordering this list means
   * renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("event", "name_first_row",
      "name_second_row", "date", "image", "event_id", "orders")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "eventName")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "eventDate")

  private val nullableListOfOrderEntityAdapter: JsonAdapter<List<OrderEntity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OrderEntity::class.java),
          emptySet(), "orders")

  /**
   * Caches the defaults constructor; volatile so a value written by one thread is visible to
   * others, though two threads may both look it up on first use.
   */
  @Volatile
  private var constructorRef: Constructor<PurchaseTicket>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PurchaseTicket").append(')') }

  override fun fromJson(reader: JsonReader): PurchaseTicket {
    var eventName: String? = null
    var eventTitleName: String? = null
    var eventDescriptionName: String? = null
    var date: String? = null
    var eventImage: String? = null
    var eventId: String? = null
    var orders: List<OrderEntity>? = null
    // Bits cleared here mark the optional properties that were present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for an unlisted key, whose name and
      // value are then skipped.
      when (reader.selectName(options)) {
        0 -> {
          // A required key given as JSON null fails here, while a required key that is absent
          // fails only after the whole object has been read.
          eventName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("eventName", "event",
              reader)
        }
        1 -> {
          eventTitleName = stringAdapter.fromJson(reader) ?:
              throw unexpectedNull("eventTitleName", "name_first_row", reader)
        }
        2 -> {
          eventDescriptionName = stringAdapter.fromJson(reader) ?:
              throw unexpectedNull("eventDescriptionName", "name_second_row", reader)
        }
        3 -> {
          date = nullableStringAdapter.fromJson(reader)
          // Bits 3, 4 and 6 match the parameter positions of eventDate, eventImage and orders in
          // the constructor.
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          eventImage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          eventId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("eventId", "event_id",
              reader)
        }
        6 -> {
          orders = nullableListOfOrderEntityAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 8, 0x10 and 0x40 from -1 gives -1 - 88 = -89, meaning date, image and orders
    // all appeared, even if their values were null.
    if (mask0 == -89) {
      // All optional properties were present, so no defaults are needed
      return PurchaseTicket(
          eventName = eventName ?: throw missingProperty("eventName", "event", reader),
          eventTitleName = eventTitleName ?: throw missingProperty("eventTitleName",
                  "name_first_row", reader),
          eventDescriptionName = eventDescriptionName ?: throw missingProperty("eventDescriptionName",
                  "name_second_row", reader),
          eventDate = date,
          eventImage = eventImage,
          eventId = eventId ?: throw missingProperty("eventId", "event_id", reader),
          orders = orders
      )
    }
    // Some optional properties were absent: use the synthetic constructor that applies defaults
    val localConstructor: Constructor<PurchaseTicket> = this.constructorRef ?:
        PurchaseTicket::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            List::class.java, Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The mask tells the defaults constructor which parameters take their declared defaults; for
    // example, if only date is missing, bit 8 stays set and the mask is -1 - 80 = -81, so only
    // eventDate is defaulted. The trailing null fills the marker parameter.
    return localConstructor.newInstance(
        eventName ?: throw missingProperty("eventName", "event", reader),
        eventTitleName ?: throw missingProperty("eventTitleName", "name_first_row", reader),
        eventDescriptionName ?: throw missingProperty("eventDescriptionName", "name_second_row",
            reader),
        date,
        eventImage,
        eventId ?: throw missingProperty("eventId", "event_id", reader),
        orders,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: PurchaseTicket?) {
    // Rejects a null value instead of writing JSON null; wrapping the adapter with nullSafe()
    // allows null values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event")
    stringAdapter.toJson(writer, value_.eventName)
    writer.name("name_first_row")
    stringAdapter.toJson(writer, value_.eventTitleName)
    writer.name("name_second_row")
    stringAdapter.toJson(writer, value_.eventDescriptionName)
    writer.name("date")
    nullableStringAdapter.toJson(writer, value_.eventDate)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.eventImage)
    writer.name("event_id")
    stringAdapter.toJson(writer, value_.eventId)
    writer.name("orders")
    nullableListOfOrderEntityAdapter.toJson(writer, value_.orders)
    writer.endObject()
  }
}
