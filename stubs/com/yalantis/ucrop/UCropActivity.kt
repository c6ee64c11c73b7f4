// Stand-in for uCrop's crop screen (com.yalantis:ucrop, not served by the registry): copies the
// picked image to the output Uri as it is, with no cropping, and returns RESULT_OK; a failed copy
// returns UCrop.RESULT_ERROR with the exception in UCrop.EXTRA_ERROR.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

class UCropActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source: Uri? = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI)
        val destination: Uri? = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI)
        try {
            requireNotNull(source) { "No input Uri" }
            requireNotNull(destination) { "No output Uri" }
            if (source != destination) {
                contentResolver.openInputStream(source).use { input ->
                    contentResolver.openOutputStream(destination).use { output ->
                        requireNotNull(input) { "Cannot read $source" }.copyTo(requireNotNull(output) { "Cannot write $destination" })
                    }
                }
            }
            setResult(RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination))
        } catch (e: Exception) {
            setResult(UCrop.RESULT_ERROR, Intent().putExtra(UCrop.EXTRA_ERROR, e))
        }
        finish()
    }
}
