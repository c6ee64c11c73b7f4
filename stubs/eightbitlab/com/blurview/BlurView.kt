// Stand-in for BlurView's view (eightbitlab.com.blurview.BlurView; the library is served only on
// JitPack): a frame laid over the screen. With no blur controller set up it draws only its own
// background, which the layouts give a translucent tint.
package eightbitlab.com.blurview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class BlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
