// Stand-in for SwipeDelMenuLayout's SwipeMenuLayout (com.github.mcxtzhang:SwipeDelMenuLayout is
// served only on JitPack): a horizontal row whose menu, laid out after the content, is shown by
// scrolling; the row whose menu is open is kept in mViewCache.
package com.mcxtzhang.swipemenulib

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class SwipeMenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
    }

    /** Closes the menu at once: the content scrolls back into view. */
    fun quickClose() {
        if (this === mViewCache) mViewCache = null
        scrollTo(0, 0)
    }

    companion object {
        /** The row whose menu is open, if any. */
        @JvmField
        var mViewCache: SwipeMenuLayout? = null
    }
}
