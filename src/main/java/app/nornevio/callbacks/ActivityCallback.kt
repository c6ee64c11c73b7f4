package app.nornevio.callbacks

import androidx.activity.OnBackPressedCallback
import com.dalvinor.nornevio.ui.main.MainActivity

/**
 * Back-press handlers of the main screens, picked by [kind]. 15 is MainActivity's: a fragment shown
 * over the pager (search) is closed first; otherwise the activity finishes.
 */
class ActivityCallback(private val owner: Any, private val kind: Int) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        when (kind) {
            else -> {
                val activity = owner as MainActivity
                if (!activity.closeOverlay()) activity.finish()
            }
        }
    }
}
