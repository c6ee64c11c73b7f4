/*
 * Converts UserPurchasedTickets to and from a JSON object with the keys id, month, year and
 * events, using Moshi. The constructor gets one delegate adapter per field type from the given
 * Moshi, and both directions route each field through those delegates. fromJson matches keys by
 * their position in the options table and checks at the end that all four appeared. toJson writes
 * the keys in a fixed order.
 */
package com.dalvinor.nornevio.data.entities.purchases

import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserPurchasedTicketsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserPurchasedTickets>() {
  /**
   * The order here is what selectName returns, so 0 is id, 1 is month, 2 is year and 3 is events,
   * matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "month", "year", "events")

  /**
   * This one adapter serves both id and month.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "year")

  private val listOfPurchaseTicketAdapter: JsonAdapter<List<PurchaseTicket>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PurchaseTicket::class.java),
      emptySet(), "events")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("UserPurchasedTickets").append(')') }

  override fun fromJson(reader: JsonReader): UserPurchasedTickets {
    var id: String? = null
    var month: String? = null
    var year: Int? = null
    var events: List<PurchaseTicket>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives -1 for any name not in options, so extra keys never fail the parse.
      when (reader.selectName(options)) {
        // An explicit JSON null for a known key throws at once; a repeated key simply overwrites
        // the earlier value.
        0 -> id = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)
        1 -> month = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("month", "month", reader)
        2 -> year = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("year", "year", reader)
        3 -> events = listOfPurchaseTicketAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("events", "events", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader positioned at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Any key never seen throws here, so {"id":"a","month":"m","year":5} fails on events.
    id ?: throw Util.missingProperty("id", "id", reader)
    month ?: throw Util.missingProperty("month", "month", reader)
    year ?: throw Util.missingProperty("year", "year", reader)
    events ?: throw Util.missingProperty("events", "events", reader)

    return UserPurchasedTickets(
        id= id,
        month = month,
        year = year,
        events = events
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserPurchasedTickets?) {
    // A null value is not written as JSON null; the caller has to wrap this adapter with nullSafe
    // for that.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys come out in this order whatever order they were read in.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("month")
    stringAdapter.toJson(writer, value_.month)
    writer.name("year")
    intAdapter.toJson(writer, value_.year)
    writer.name("events")
    listOfPurchaseTicketAdapter.toJson(writer, value_.events)
    writer.endObject()
  }
}
