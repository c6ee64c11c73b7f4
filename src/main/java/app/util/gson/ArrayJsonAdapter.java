/*
 * Converts Java arrays to and from JSON arrays with Moshi, handing each element to
 * componentAdapter.
 */
package app.util.gson;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;

public final class ArrayJsonAdapter extends JsonAdapter {
    public static final ArrayFactory FACTORY = new ArrayFactory(0);
    public final Class componentType;
    public final JsonAdapter componentAdapter;

    public ArrayJsonAdapter(Class componentType, JsonAdapter componentAdapter) {
        this.componentType = componentType;
        this.componentAdapter = componentAdapter;
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        // The length is unknown until endArray, so elements are buffered in a list first.
        ArrayList list = new ArrayList();
        reader.beginArray();
        while (reader.hasNext()) {
            list.add(this.componentAdapter.fromJson(reader));
        }
        reader.endArray();
        // Array.newInstance also builds primitive arrays: for int.class and JSON [1,2] the result
        // is int[]{1,2}, with Array.set unboxing each value; a null element for a primitive array
        // makes Array.set throw IllegalArgumentException, and an empty JSON array gives a
        // zero-length array.
        Object array = Array.newInstance(this.componentType, list.size());
        for (int i = 0; i < list.size(); i++) {
            Array.set(array, i, list.get(i));
        }
        return array;
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        writer.beginArray();
        int length = Array.getLength(value);
        for (int i = 0; i < length; i++) {
            this.componentAdapter.toJson(writer, Array.get(value, i));
        }
        writer.endArray();
    }

    public final String toString() {
        return this.componentAdapter + ".array()";
    }
}
