package app.util

import android.os.Bundle
import androidx.core.os.bundleOf

/** Builds the argument bundles of the app's dialogs. */
object BundleFactory {

    /** A bundle of two entries, e.g. `bundleOf("title", title, "message", message)`. */
    @JvmStatic
    fun bundleOf(key1: String, value1: Any?, key2: String, value2: Any?): Bundle =
        bundleOf(key1 to value1, key2 to value2)
}
