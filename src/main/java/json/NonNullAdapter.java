package json;

import com.squareup.moshi.JsonDataException;

import app.util.gson.n_2;
import app.util.gson.r_2;
import app.util.gson.s_2;
import app.util.gson.y_2;

/**
 * Wraps another adapter and rejects JSON null in both directions, reporting the path where it
 * occurred.
 */
public final class NonNullAdapter extends n_2 {
    public final n_2 delegate;

    public NonNullAdapter(n_2 delegate) {
        this.delegate = delegate;
    }

    @Override public Object fromJson(s_2 reader) {
        // A NULL reading fails here, so the wrapped adapter is never called with one.
        if (reader.P() == r_2.NULL) {
            throw new JsonDataException("Unexpected null at " + reader.getPath());
        } else {
            return delegate.fromJson(reader);
        }
    }

    @Override public void toJson(y_2 writer, Object value) {
        if (value == null) {
            throw new JsonDataException("Unexpected null at " + writer.getPath());
        }
        delegate.toJson(writer, value);
    }

    @Override public String toString() {
        return delegate + ".nonNull()";
    }
}
