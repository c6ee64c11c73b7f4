/*
 * Handles clicks on the photo screen, with the action code fixed at construction choosing the
 * behaviour: 1 loads the user's picture, 0 closes the activity, and any other value dismisses the
 * bottom sheet.
 */
package app.photodetail

import android.net.Uri
import android.view.View
import app.ui.adapters.MultiLambda
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dalvinor.nornevio.ui.profile.photoDetail.MyPhotoActivity

class PhotoActionListener(private val activity: MyPhotoActivity, private val action: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when(action) {
            1 -> {
                MyPhotoActivity.DEFAULT_FLAG
                // Casting thirdView to TextInputLayout throws if the layout holds another view
                // type; the text field is handed to the bitmap callback.
                val text = (activity.binding.thirdView as TextInputLayout).editText as TextInputEditText
                val uri = Uri.parse(
                    activity.userPictureUrl
                )
                val callback = MultiLambda(12, text, activity)
                // Load the picture and hand it to the callback through a custom target
                Glide.with(activity).asBitmap().load(uri).into(ImageLoadTarget(callback))
            }
            0 -> {
                MyPhotoActivity.DEFAULT_FLAG
                activity.finish()
            }
            else -> {
                MyPhotoActivity.DEFAULT_FLAG
                // If bottomSheet is null, the click does nothing.
                activity.bottomSheet?.dismiss()
            }
        }
    }
}
