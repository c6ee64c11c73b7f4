// Stand-in for uCrop (com.yalantis:ucrop, not served by the registry): builds the crop request the
// app starts. Its UCropActivity stand-in hands the picked image back uncropped.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment

class UCrop(source: Uri, destination: Uri) {

    /** The intent that opens [UCropActivity]; its extras carry the two Uris and the options. */
    @JvmField
    val cropIntent: Intent = Intent()

    /** Options bundle merged into the intent when the crop starts. */
    @JvmField
    val options: Bundle = Bundle().apply {
        putParcelable(EXTRA_INPUT_URI, source)
        putParcelable(EXTRA_OUTPUT_URI, destination)
    }

    fun withAspectRatio(x: Float, y: Float): UCrop {
        options.putFloat(EXTRA_ASPECT_RATIO_X, x)
        options.putFloat(EXTRA_ASPECT_RATIO_Y, y)
        return this
    }

    fun withOptions(opts: Options): UCrop {
        options.putAll(opts.optionBundle)
        return this
    }

    fun getIntent(context: Context): Intent {
        cropIntent.setClass(context, UCropActivity::class.java)
        cropIntent.putExtras(options)
        return cropIntent
    }

    fun start(activity: Activity, requestCode: Int = REQUEST_CROP) {
        activity.startActivityForResult(getIntent(activity), requestCode)
    }

    fun start(context: Context, fragment: Fragment, requestCode: Int = REQUEST_CROP) {
        fragment.startActivityForResult(getIntent(context), requestCode)
    }

    class Options {
        val optionBundle: Bundle = Bundle()
    }

    companion object {
        const val REQUEST_CROP = 69
        const val RESULT_ERROR = 96
        const val EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri"
        const val EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri"
        const val EXTRA_ERROR = "com.yalantis.ucrop.Error"
        const val EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX"
        const val EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY"

        @JvmStatic
        fun of(source: Uri, destination: Uri): UCrop = UCrop(source, destination)

        @JvmStatic
        fun getOutput(intent: Intent): Uri? = intent.getParcelableExtra(EXTRA_OUTPUT_URI)
    }
}
