package json;

import app.util.gson.n_2;
import app.util.gson.r_2;
import app.util.gson.s_2;
import app.util.gson.y_2;

/**
 * Wraps another adapter so null passes both ways without reaching it. Reading NULL yields null,
 * and a null value is written without delegating.
 */
public final class NullSafeAdapter extends n_2 {
    public final n_2 delegate;

    public NullSafeAdapter(n_2 delegate) {
        this.delegate = delegate;
    }

    @Override public Object fromJson(s_2 reader) {
        if (reader.P() == r_2.NULL) {
            reader.D();
            return null;
        }
        return delegate.fromJson(reader);
    }

    @Override public void toJson(y_2 writer, Object value) {
        if (value == null) {
            writer.v();
        } else {
            delegate.toJson(writer, value);
        }
    }

    @Override public String toString() {
        return delegate + ".nullSafe()";
    }
}
