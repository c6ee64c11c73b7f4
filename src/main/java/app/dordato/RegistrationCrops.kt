package app.dordato

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import app.util.ViewUtils
import com.dalvinor.nornevio.R
import com.yalantis.ucrop.UCrop

/**
 * The crop steps of the artist sign-up's pictures: the picked image [source] is cropped into
 * [destination], and the result comes back to [activity]'s onActivityResult with
 * UCrop.REQUEST_CROP. The profile picture is cut square, as the app's other profile crops are; the
 * banner keeps a free frame.
 */
fun ViewUtils.startProfileCrop(activity: Activity, source: Uri, destination: Uri) {
    val crop = UCrop.of(source, destination).withAspectRatio(1.0f, 1.0f)
    crop.withOptions(cropTitle(activity)).start(activity, UCrop.REQUEST_CROP)
}

fun ViewUtils.startBannerCrop(activity: Activity, source: Uri, destination: Uri) {
    UCrop.of(source, destination).withOptions(cropTitle(activity)).start(activity, UCrop.REQUEST_CROP)
}

private fun cropTitle(activity: Activity): UCrop.Options {
    val options = UCrop.Options()
    options.optionBundle.putString("com.yalantis.ucrop.UcropToolbarTitleText", activity.getString(R.string.resize_picture_title))
    return options
}
