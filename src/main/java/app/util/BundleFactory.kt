package app.util

import android.os.Bundle

/** Builds the argument bundles of the app's dialogs. */
object BundleFactory {

    /** A bundle of two text entries, e.g. `bundleOf("title", title, "message", message)`. */
    @JvmStatic
    fun bundleOf(key1: String, value1: String?, key2: String, value2: String?): Bundle =
        Bundle(2).apply {
            putString(key1, value1)
            putString(key2, value2)
        }
}
