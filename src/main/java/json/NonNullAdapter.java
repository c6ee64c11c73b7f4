/*
 * Wraps another JsonAdapter and rejects JSON null in both directions. Any non-null value goes to
 * the delegate unchanged.
 */
package json;

import com.squareup.moshi.JsonDataException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import java.io.IOException;
import com.squareup.moshi.JsonWriter;

public final class NonNullAdapter extends JsonAdapter {
    public final JsonAdapter delegate;

    public NonNullAdapter(JsonAdapter delegate) {
        this.delegate = delegate;
    }

    @Override public Object fromJson(JsonReader reader) throws IOException {
        // peek does not consume the token, so the delegate still reads the whole value.
        if (reader.peek() == JsonReader.Token.NULL) {
            // The message includes the reader's path to point at the offending value.
            throw new JsonDataException("Unexpected null at " + reader.getPath());
        } else {
            return delegate.fromJson(reader);
        }
    }

    @Override public void toJson(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            // A null value is rejected before anything is written.
            throw new JsonDataException("Unexpected null at " + writer.getPath());
        }
        delegate.toJson(writer, value);
    }

    @Override public String toString() {
        return delegate + ".nonNull()";
    }
}
