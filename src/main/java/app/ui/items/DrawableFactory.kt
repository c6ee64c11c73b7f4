package app.ui.items

import android.webkit.WebChromeClient
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalvinor.nornevio.R

/**
 * No-argument callbacks told apart by [kind]; [owner] is what each kind captured.
 *
 * - 5: the check icon of an invited contact, made on first use (owner: the row's holder)
 * - 7: leaves the web player's fullscreen: tells the page its custom view is hidden
 *   (owner: the WebChromeClient.CustomViewCallback it was shown with)
 *
 * The pager's data observers take one of these as the block they run on every change.
 */
class DrawableFactory(
    private val owner: Any,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        5 -> ContextCompat.getDrawable((owner as RecyclerView.ViewHolder).itemView.context, R.drawable.ic_button_check)

        7 -> {
            (owner as WebChromeClient.CustomViewCallback).onCustomViewHidden()
            Unit
        }

        else -> throw IllegalArgumentException("DrawableFactory kind $kind")
    }
}
