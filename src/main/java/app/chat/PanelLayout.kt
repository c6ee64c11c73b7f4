package app.chat

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * The layer over the blurred chat that holds the panel shown beside a long-pressed message
 * (KeyboardLayoutListener moves the panel to the message's height).
 */
class PanelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** The panel: the first child, or the layer itself while it has none. */
    val panel: View
        get() = if (childCount > 0) getChildAt(0) else this
}
