/*
 * Declares one method that reads a value from a JSON stream.
 */
package adapters;

import android.util.JsonReader;

import java.io.IOException;

public interface JsonDecoder {
   Object read(JsonReader reader) throws IOException;
}
