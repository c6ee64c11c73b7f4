package com.dalvinor.nornevio.app.utils

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Image loading outside an ImageView. */
object ImageUtils {

    /** Loads the image at [url] as a drawable of [size] x [size] pixels, off the main thread. */
    suspend fun loadDrawable(context: Context, url: String, size: Int): Drawable =
        withContext(Dispatchers.IO) {
            Glide.with(context).load(url).submit(size, size).get()
        }
}
