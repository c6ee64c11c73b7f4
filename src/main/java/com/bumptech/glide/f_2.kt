package com.bumptech.glide

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.request.target.BitmapImageViewTarget

/**
 * The app's image helpers that the shrinker put under this name: loading a picture (an URL, an
 * Uri, a resource id or a Bitmap) into an ImageView with Glide, with placeholders, and the
 * bordered round avatar.
 */
object f_2 {

    /** Loads [model] with the colour or drawable resource [placeholder] shown meanwhile and on error. */
    @JvmStatic
    fun F(imageView: ImageView, model: Any?, placeholder: Int) {
        Glide.with(imageView).load(model).placeholder(placeholder).error(placeholder).into(imageView)
    }

    /** Loads [url] as it is, without placeholder. */
    @JvmStatic
    fun G(imageView: ImageView, url: String?) {
        Glide.with(imageView).load(url).into(imageView)
    }

    /**
     * Loads [model] with the [placeholder] resource; [circle] crops it round, [centerCrop] fills the
     * view.
     */
    @JvmStatic
    fun H(imageView: ImageView, model: Any?, placeholder: Int, circle: Boolean, centerCrop: Boolean) {
        var request = Glide.with(imageView).load(model).placeholder(placeholder).error(placeholder)
        if (circle) request = request.circleCrop()
        else if (centerCrop) request = request.centerCrop()
        request.into(imageView)
    }

    /**
     * Like [H] without the fill option. [defaults] is the mask of a call that left parameters at
     * their default: with bit 2 (value 4) set, [circle] was not given and counts as false.
     */
    @JvmStatic
    fun I(imageView: ImageView, model: Any?, placeholder: Int, circle: Boolean, defaults: Int) {
        H(imageView, model, placeholder, circle && defaults and 4 == 0, false)
    }

    /**
     * Loads [url] as a round picture with a ring of [borderWidth] pixels in [borderColor]; the
     * [placeholder] stands meanwhile and on error.
     */
    @JvmStatic
    fun E(imageView: ImageView, url: Any?, placeholder: Drawable?, borderWidth: Number, borderColor: Int) {
        val width = borderWidth.toFloat()
        Glide.with(imageView).asBitmap().load(url).placeholder(placeholder).error(placeholder)
            .into(object : BitmapImageViewTarget(imageView) {
                override fun setResource(resource: Bitmap?) {
                    if (resource == null) {
                        imageView.setImageDrawable(null)
                        return
                    }
                    val bordered = if (width > 0f) c(resource, width, borderColor) else resource
                    val drawable = RoundedBitmapDrawableFactory.create(imageView.resources, bordered)
                    drawable.isCircular = true
                    imageView.setImageDrawable(drawable)
                }
            })
    }

    /**
     * Returns [bitmap] framed by [borderWidth] pixels of [borderColor] on every side; made circular
     * afterwards, the frame is a ring.
     */
    @JvmStatic
    fun c(bitmap: Bitmap, borderWidth: Float, borderColor: Int): Bitmap {
        val border = borderWidth.toInt()
        val framed = Bitmap.createBitmap(
            bitmap.width + 2 * border,
            bitmap.height + 2 * border,
            bitmap.config ?: Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(framed)
        canvas.drawColor(borderColor)
        canvas.drawBitmap(bitmap, borderWidth, borderWidth, null)
        return framed
    }
}

/** The Kotlin callers' form of [f_2.I]: loads [model] with the [placeholder] resource; [circle] crops it round. */
fun ImageView.I(model: Any?, placeholder: Int, circle: Boolean = false) =
    f_2.H(this, model, placeholder, circle, false)

/** The Kotlin callers' form of [f_2.H] for profile pictures. */
fun ImageView.loadProfileImage(model: Any?, placeholder: Int, circle: Boolean = false) =
    f_2.H(this, model, placeholder, circle, false)

/** The Kotlin callers' form of [f_2.H] for the profile picture of a seller's page. */
fun ImageView.bordeProfileByTier(model: Any?, placeholder: Int) =
    f_2.H(this, model, placeholder, false, false)

/** The Kotlin callers' form of [f_2.F] for cover pictures. */
fun ImageView.loadCover(model: Any?, placeholder: Int) = f_2.F(this, model, placeholder)

/** The Kotlin callers' form of [f_2.F] for the cover of a page seen as visitor. */
fun ImageView.loadCoverForVisitor(model: Any?, placeholder: Int) = f_2.F(this, model, placeholder)

/** The Kotlin callers' form of [f_2.E]: round picture with a ring. */
fun ImageView.loadImage(model: Any?, placeholder: Drawable?, borderWidth: Number, borderColor: Int) =
    f_2.E(this, model, placeholder, borderWidth, borderColor)
