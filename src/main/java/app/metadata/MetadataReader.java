/*
 * Reads a count-prefixed series of phone number metadata records from a stream into a list. Any
 * non-null stream it is given is closed before the method returns, whether parsing succeeds or
 * fails.
 */
package app.metadata;

import com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class MetadataReader {
    public static final Logger logger = Logger.getLogger(MetadataReader.class.getName());

    /**
     * A null stream gives an empty list, not an error, but a stream that parses with zero entries
     * is rejected below. The raw list holds only PhoneMetadata.
     */
    public static List readMetadata(InputStream inputStream) {
        if (inputStream == null) {
            return Collections.emptyList();
        }
        ObjectInputStream objectInputStream = null;
        try {
            objectInputStream = new ObjectInputStream(inputStream);
            ArrayList arrayList = new ArrayList();
            // The stream begins with an int count, and the records are then read one after another
            // with readExternal. A count larger than the records present ends in an IOException,
            // which is wrapped below.
            int readInt = objectInputStream.readInt();
            for (int i = 0; i < readInt; i++) {
                PhoneMetadata metadataEntry = new PhoneMetadata();
                metadataEntry.readExternal(objectInputStream);
                arrayList.add(metadataEntry);
            }
            if (arrayList.isEmpty()) {
                throw new IllegalStateException("Empty metadata");
            }
            return arrayList;
        } catch (IOException e) {
            // Parse failures reach the caller as an unchecked IllegalStateException that keeps the
            // cause.
            throw new IllegalStateException("Unable to parse metadata file", e);
        } finally {
            // Closing the object stream also closes the wrapped one
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException e2) {
                    logger.log(Level.WARNING, "Error closing input stream (ignored)", (Throwable) e2);
                }
            } else {
                try {
                    inputStream.close();
                } catch (IOException e3) {
                    logger.log(Level.WARNING, "Error closing input stream (ignored)", (Throwable) e3);
                }
            }
        }
    }
}
