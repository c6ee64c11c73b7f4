/*
 * A Glide model loader for media store URIs whose behavior is chosen by mode. handles checks
 * isSupportedUri, and buildLoadData delegates to createLoadData, so both branch on the same mode.
 * Mode 0 uses Glide's media store file loader, mode 1 fetches image thumbnails, and any other mode
 * fetches video thumbnails. Each thumbnail mode returns null for requests it will not serve.
 */
package app.media

import android.content.Context
import android.net.Uri
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil
import com.bumptech.glide.load.data.mediastore.ThumbFetcher
import com.bumptech.glide.load.model.MediaStoreFileLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoader.LoadData
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.signature.ObjectKey

class UriModelLoader(
    context: Context,
    val mode: Int
) : ModelLoader<Uri, Any> {
    /**
     * Modes 1 and 2 keep the application context, while any other mode keeps the context it was
     * given.
     */
    val context = when (mode) {
        1,
        2 -> context.applicationContext

        else -> context
    }

    /** Returns true if the URI is supported by this model loader. */
    override fun handles(model: Uri): Boolean {
        return isSupportedUri(model)
    }

    /** Returns a [LoadData] for the given URI, or null when this loader does not serve the request. */
    @Suppress("UNCHECKED_CAST")
    override fun buildLoadData(model: Uri, width: Int, height: Int, options: Options): LoadData<Any>? {
        return createLoadData(model, width, height, options) as LoadData<Any>?
    }

    fun createLoadData(uri: Uri, width: Int, height: Int, options: Options): LoadData<*>? {
        return when (mode) {
            0 -> MediaStoreFileLoader(context).buildLoadData(uri, width, height, options)

            // Int.MIN_VALUE is Glide's original-size marker, so such requests are refused; for
            // example, a 400x300 request gets a fetcher keyed by the URI, and a 600x300 request
            // gets null.
            1 -> {
                // Thumbnails are only served for known sizes up to 512x384.
                if (width != Int.MIN_VALUE && height != Int.MIN_VALUE &&
                    width <= 512 && height <= 384
                ) {
                    LoadData(
                        ObjectKey(uri),
                        ThumbFetcher.buildImageFetcher(context, uri),
                    )
                } else {
                    null
                }
            }

            else -> {
                if (width != Int.MIN_VALUE && height != Int.MIN_VALUE &&
                    width <= 512 && height <= 384
                ) {
                    // Only the default frame (-1) is taken from the thumbnail store.
                    val targetFrame = options.get(VideoDecoder.TARGET_FRAME)
                    // A missing value, or a specific frame such as 5000, also returns null.
                    if (targetFrame != null && targetFrame == -1L) {
                        LoadData(
                            ObjectKey(uri),
                            ThumbFetcher.buildVideoFetcher(context, uri),
                        )
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
        }
    }

    fun isSupportedUri(uri: Uri): Boolean {
        return when (mode) {
            0 -> MediaStoreUtil.isMediaStoreUri(uri)

            // Mode 1 rejects URIs that have a "video" path segment and the other thumbnail mode
            // requires one, so the two split media store URIs between them.
            1 ->
                MediaStoreUtil.isMediaStoreUri(uri) &&
                    !uri.pathSegments.contains("video")

            else ->
                MediaStoreUtil.isMediaStoreUri(uri) &&
                    uri.pathSegments.contains("video")
        }
    }
}
