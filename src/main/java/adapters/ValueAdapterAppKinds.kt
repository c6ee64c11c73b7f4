package adapters

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * The kinds of the shrinker-merged ValueAdapter (adapters/ValueAdapter.java, kept out) that the
 * app calls: 23, the window-insets listener of BaseBottomSheetActivity's edge-to-edge screens.
 */
class ValueAdapter(@JvmField val kind: Int) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // Only the bottom system-gesture inset is applied, as bottom padding; the other three
        // sides are set to zero.
        val insets: Insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemGestures())
        view.setPadding(0, 0, 0, insets.bottom)
        // CONSUMED stops these insets from being passed on to the view's children.
        return WindowInsetsCompat.CONSUMED
    }
}
