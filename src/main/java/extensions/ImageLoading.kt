package extensions

import android.widget.ImageView
import com.bumptech.glide.f_2

/** Loads [model] (an URL, Uri, resource id or Bitmap) with [placeholder] shown meanwhile and on error. */
fun ImageView.loadImage(model: Any?, placeholder: Int) = f_2.F(this, model, placeholder)

/** The image loads of the profile forms, called from Java and Kotlin alike. */
object ImageLoading {
    /** Loads [model] into [imageView] with [placeholder] (a drawable or color resource) behind it. */
    @JvmStatic
    fun loadWithBackground(imageView: ImageView, model: Any?, placeholder: Int) = f_2.F(imageView, model, placeholder)

    /** Loads [model] with [placeholder], round when [circle], with the given [defaults] of f_2.I. */
    @JvmStatic
    fun loadWithPlaceholder(imageView: ImageView, model: Any?, placeholder: Int, circle: Boolean, defaults: Int) =
        f_2.I(imageView, model, placeholder, circle, defaults)
}
