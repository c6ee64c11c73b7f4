/*
 * Reads and writes CheckinHistoryResponse through Moshi, handing the event to a NetworkEvent
 * adapter and the records to a list adapter. Both properties are optional, so fromJson throws for
 * no missing key: {} gives an object with both fields null.
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types as TypeFactory

public class CheckinHistoryResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckinHistoryResponse>() {

  /**
   * Capacity 44 covers the 21-character prefix, the 22-character class name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("CheckinHistoryResponse").append(')')
  }

  /**
   * Index 0 is event and 1 is checkin; the when in fromJson and the keys in toJson must match this
   * order and spelling.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("event", "checkin")

  private val nullableNetworkEventAdapter: JsonAdapter<NetworkEvent?> =
      moshi.adapter(NetworkEvent::class.java, emptySet(), "event")

  private val nullableListOfCheckinResponseAdapter: JsonAdapter<List<CheckinResponse>?> =
      moshi.adapter(TypeFactory.newParameterizedType(List::class.java, CheckinResponse::class.java), emptySet(),
          "checkinList")

  public override fun fromJson(reader: JsonReader): CheckinHistoryResponse {
    var event: NetworkEvent? = null
    var checkinList: List<CheckinResponse>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> event = this.nullableNetworkEventAdapter.fromJson(reader)
        1 -> checkinList = this.nullableListOfCheckinResponseAdapter.fromJson(reader)
        -1 -> {
          // Unmatched keys and their whole values are skipped, so extra keys don't stop parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return CheckinHistoryResponse(
      event = event,
      checkinList = checkinList
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CheckinHistoryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("event")
    this.nullableNetworkEventAdapter.toJson(writer, value_.event)

    writer.name("checkin")
    this.nullableListOfCheckinResponseAdapter.toJson(writer, value_.checkinList)

    writer.endObject()
  }
}
