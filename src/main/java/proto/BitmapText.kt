package proto

import android.graphics.Bitmap

/** This bitmap as the one-line Base64 JPEG text the back end takes pictures in. */
fun Bitmap.toEncodedString(): String = RecyclerViewSetup.encodeBitmap(this)
