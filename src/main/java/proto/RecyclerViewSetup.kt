package proto

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.util.Base64
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

/**
 * The app's list, picture and share helpers that the shrinker put under this name: spacing of
 * lists, the file a picked or cropped picture is written to, pictures sent as Base64 text, and the
 * link handed on when something is shared.
 */
object RecyclerViewSetup {

    /**
     * Spaces the items of [recyclerView]: [edgeRes] on the sides and before the first and after the
     * last item, [betweenRes] between two items.
     */
    @JvmStatic
    fun setup(recyclerView: RecyclerView, @DimenRes edgeRes: Int, @DimenRes betweenRes: Int) {
        val resources = recyclerView.resources
        recyclerView.addItemDecoration(
            SpacingDecoration(resources.getDimensionPixelSize(edgeRes), resources.getDimensionPixelSize(betweenRes))
        )
    }

    /** Lays [recyclerView] out as a vertical list of [context] with [betweenRes] between the items. */
    @JvmStatic
    fun setup(recyclerView: RecyclerView, context: Context, @DimenRes betweenRes: Int) {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(
            SpacingDecoration(0, recyclerView.resources.getDimensionPixelSize(betweenRes))
        )
    }

    /** Same spacing as [setup] with two dimensions. */
    @JvmStatic
    fun addItemSpacing(recyclerView: RecyclerView, @DimenRes edgeRes: Int, @DimenRes betweenRes: Int) =
        setup(recyclerView, edgeRes, betweenRes)

    /**
     * A new, empty picture file of the app's cache named after [name] and the time, as an Uri; null
     * when it can't be made.
     */
    @JvmStatic
    fun createImageUri(context: Context, name: String): Uri? = try {
        val dir = File(context.cacheDir, "pictures").apply { mkdirs() }
        val file = File(dir, "${name}_${System.currentTimeMillis()}.jpg")
        if (file.exists() || file.createNewFile()) Uri.fromFile(file) else null
    } catch (e: IOException) {
        null
    } catch (e: SecurityException) {
        null
    }

    /** The file a cropped picture is written to: made as [createImageUri] makes it. */
    @JvmStatic
    fun createCropUri(context: Context, name: String): Uri? = createImageUri(context, name)

    /** [bitmap] as a JPEG in Base64 text on one line, the form the back end takes pictures in. */
    @JvmStatic
    fun encodeBitmap(bitmap: Bitmap): String {
        val bytes = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes)
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
    }

    /**
     * Shares [link], the web address of a profile, event or news item titled [title]: the link
     * handed to [onLink] is that address, which the caller sends on (no short link service is
     * reached from here, so [description] and [imageUrl] go no further).
     */
    @JvmStatic
    fun share(
        context: Context,
        title: String?,
        description: String?,
        imageUrl: String?,
        link: String,
        onLink: (String) -> Any?,
    ) {
        onLink(link)
    }

    private class SpacingDecoration(private val edge: Int, private val between: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            val count = parent.adapter?.itemCount ?: 0
            outRect.left = edge
            outRect.right = edge
            outRect.top = if (position == 0) edge else between
            outRect.bottom = if (position == count - 1) edge else 0
        }
    }
}
