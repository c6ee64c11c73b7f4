/*
 * Converts SalesEntity to and from JSON with Moshi, mapping the keys total_amount, total_tickets
 * and sales onto amount, totalTickets and sales. Reading walks the object once, hands each known
 * key to a nullable adapter for its type and skips every other key, then builds the entity from
 * whatever was seen. Writing emits the same three keys in the same order.
 */
package com.dalvinor.nornevio.data.entities

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SalesEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SalesEntity>() {
  /**
   * The position of each name here is the case number selectName returns in fromJson, so
   * reordering it means changing both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total_amount", "total_tickets", "sales")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(),
      "amount")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "totalTickets")

  /**
   * The parameterized List<Sale> type lets Moshi supply the element adapter for Sale.
   */
  private val nullableListOfSaleAdapter: JsonAdapter<List<Sale>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Sale::class.java), emptySet(), "sales")

  /**
   * A capacity of 33 is exactly 21 + 11 + 1 characters of the resulting text.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SalesEntity").append(')') }

  override fun fromJson(reader: JsonReader): SalesEntity {
    // No key is required: an absent key leaves its variable null, and the entity is built with
    // null there.
    var amount: Float? = null
    var totalTickets: Int? = null
    var sales: List<Sale>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> amount = nullableFloatAdapter.fromJson(reader)
        1 -> totalTickets = nullableIntAdapter.fromJson(reader)
        2 -> sales = nullableListOfSaleAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return SalesEntity(
        amount = amount,
        totalTickets = totalTickets,
        sales = sales
    )
  }

  override fun toJson(writer: JsonWriter, value_: SalesEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total_amount")
    nullableFloatAdapter.toJson(writer, value_.amount)
    writer.name("total_tickets")
    nullableIntAdapter.toJson(writer, value_.totalTickets)
    writer.name("sales")
    nullableListOfSaleAdapter.toJson(writer, value_.sales)
    writer.endObject()
  }
}
