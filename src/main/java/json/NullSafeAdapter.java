/*
 * Wraps another JsonAdapter so that JSON null reads as Java null and Java null writes as JSON
 * null. The delegate only ever sees non-null values.
 */
package json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import java.io.IOException;
import com.squareup.moshi.JsonWriter;

public final class NullSafeAdapter extends JsonAdapter {
    public final JsonAdapter delegate;

    public NullSafeAdapter(JsonAdapter delegate) {
        this.delegate = delegate;
    }

    @Override public Object fromJson(JsonReader reader) throws IOException {
        if (reader.peek() == JsonReader.Token.NULL) {
            // The null token must be consumed so the reader moves on to the next value.
            reader.nextNull();
            return null;
        }
        return delegate.fromJson(reader);
    }

    @Override public void toJson(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            // Writes a JSON null instead of passing null to the delegate.
            writer.nullValue();
        } else {
            delegate.toJson(writer, value);
        }
    }

    @Override public String toString() {
        return delegate + ".nullSafe()";
    }
}
