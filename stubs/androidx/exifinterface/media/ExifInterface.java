// Stand-in for androidx.exifinterface.media.ExifInterface (the AAR androidx.exifinterface is not
// served here), which Glide reads an image's orientation with. It hands on to the framework's
// android.media.ExifInterface, which does the same work. Only the members Glide calls.
package androidx.exifinterface.media;

import java.io.IOException;
import java.io.InputStream;

/** The EXIF tags of one image. */
public class ExifInterface {
    public static final String TAG_ORIENTATION = android.media.ExifInterface.TAG_ORIENTATION;
    public static final int ORIENTATION_NORMAL = android.media.ExifInterface.ORIENTATION_NORMAL;

    private final android.media.ExifInterface tags;

    public ExifInterface(InputStream in) throws IOException {
        tags = new android.media.ExifInterface(in);
    }

    public int getAttributeInt(String tag, int defaultValue) {
        return tags.getAttributeInt(tag, defaultValue);
    }
}
