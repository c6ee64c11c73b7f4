package app.media

import android.content.Context
import android.net.Uri
import app.decode.ThumbnailLoader
import app.load.LoadOptions
import app.signature.ObjectKey
import app.thumbnail.ImageThumbnailQuery
import app.thumbnail.ThumbnailFetcher
import app.thumbnail.VideoThumbnailQuery

class UriModelLoader(
    context: Context,
    val mode: Int
) : CommentDeleteCallback {
    /**
     * Modes 1 and 2 keep the application context, while mode 0 keeps the context passed in.
     */
    val context = when (mode) {
        1,
        2 -> context.applicationContext

        else -> context
    }

    /** Returns true if the URI is supported by this model loader. */
    override fun handlesCallback(model: Any): Boolean {
        // A model that is not a Uri throws ClassCastException here rather than returning false.
        return isSupportedUri(model as Uri)
    }

    /** Returns a [LoadData] for the given URI, or null when this loader does not serve the request. */
    override fun buildLoadData(model: Any, width: Int, height: Int, options: LoadOptions): LoadData<*>? {
        return createLoadData(model as Uri, width, height, options)
    }

    fun createLoadData(uri: Uri, width: Int, height: Int, options: LoadOptions): LoadData<*>? {
        // Mode 0 serves any supported size; modes 1 and 2 return null outside the thumbnail bound.
        return when (mode) {
            0 ->
                LoadData(
                    ObjectKey(uri),
                    FilePathFetcher(context, uri),
                )

            1 -> {
                // Thumbnails are only served for known sizes up to 512x384.
                if (width != Int.MIN_VALUE && height != Int.MIN_VALUE &&
                    width <= 512 && height <= 384
                ) {
                    LoadData(
                        ObjectKey(uri),
                        ThumbnailFetcher.build(context, uri, ImageThumbnailQuery(context.contentResolver)),
                    )
                } else {
                    null
                }
            }

            else -> {
                // Same bound as mode 1: 512x384 passes, 513x384 or an Int.MIN_VALUE size returns
                // null.
                if (width != Int.MIN_VALUE && height != Int.MIN_VALUE &&
                    width <= 512 && height <= 384
                ) {
                    // Only the default frame (-1) is taken from the thumbnail store.
                    val targetFrame = options.get(ThumbnailLoader.META_DURATION_ONLY) as Long?
                    if (targetFrame != null && targetFrame == -1L) {
                        LoadData(
                            ObjectKey(uri),
                            ThumbnailFetcher.build(context, uri, VideoThumbnailQuery(context.contentResolver)),
                        )
                    } else {
                        // A missing frame option or any frame other than -1 yields null.
                        null
                    }
                } else {
                    null
                }
            }
        }
    }

    /**
     * Mode 1 accepts only URIs without a "video" path segment and mode 2 only URIs with one, so
     * they never overlap.
     */
    fun isSupportedUri(uri: Uri): Boolean {
        return when (mode) {
            0 -> kotlin.jvm.internal.j_2.r0(uri)

            1 ->
                kotlin.jvm.internal.j_2.r0(uri) &&
                    !uri.pathSegments.contains("video")

            else ->
                kotlin.jvm.internal.j_2.r0(uri) &&
                    uri.pathSegments.contains("video")
        }
    }
}
