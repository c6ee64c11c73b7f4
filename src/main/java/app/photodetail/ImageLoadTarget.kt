/*
 * Adapts a Glide bitmap load to a plain callback, so callers need no target class of their own.
 */
package app.photodetail

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Glide target that hands the loaded bitmap to [onReady]. */
class ImageLoadTarget(private val onReady: (Bitmap) -> Any?) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        onReady(resource)
    }

    /**
     * Nothing is released here, so callers must stop using the bitmap once Glide clears it.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}
