/*
 * Builds the placeholder value shown locally for a server-timestamp transform: a map value that
 * holds a type string, the local write time and, when one exists, the field's previous value.
 * buildLocalValue builds three Value instances, each through its own builder, and nests them in
 * one map value. computeBaseValue records no base value, and overlayValue returns the result it is
 * given unchanged, so a later result replaces the local placeholder as it is.
 */
package app.firestore.serializer

import com.google.protobuf.d2_2
import com.google.protobuf.e2_2
import proto.MapValue
import proto.MapValueBuilder
import proto.Value
import proto.ValueBuilder
import time.Timestamp

object ServerTimestampSerializer : TransformOperation {
    override fun buildLocalValue(
        localWriteTime: Timestamp,
        previousValue: Value?
    ): Value {
        val typeBuilder: ValueBuilder = Value.newBuilder()
        typeBuilder.g()
        Value.setStringValue(typeBuilder.b as Value, "server_timestamp")
        val typeValue = typeBuilder.e() as Value

        val writeTimeBuilder: ValueBuilder = Value.newBuilder()
        val timestampBuilder: d2_2 = e2_2.D()
        // The write time keeps both seconds and nanoseconds of localWriteTime, so the placeholder
        // holds it at full precision.
        val seconds = localWriteTime.seconds
        timestampBuilder.g()
        e2_2.y(timestampBuilder.b as e2_2, seconds)
        timestampBuilder.g()
        e2_2.z(timestampBuilder.b as e2_2, localWriteTime.nanoseconds)
        writeTimeBuilder.setTimestampValue(timestampBuilder)
        val writeTimeValue = writeTimeBuilder.e() as Value

        val fields: MapValueBuilder = MapValue.newBuilder()
        fields.putField(typeValue, "__type__")
        fields.putField(writeTimeValue, "__local_write_time__")
        var previous = previousValue
        if (kotlin.jvm.internal.j_2.w0(previous)) {
            previous = kotlin.jvm.internal.j_2.S(previous)
        }
        // With no previous value the map holds only the type and write-time keys.
        if (previous != null) {
            fields.putField(previous, "__previous_value__")
        }

        val resultBuilder: ValueBuilder = Value.newBuilder()
        resultBuilder.setMapValue(fields)
        return resultBuilder.e() as Value
    }

    override fun computeBaseValue(previousValue: Value?): Value? = null

    override fun overlayValue(previousValue: Value?, result: Value): Value = result
}
