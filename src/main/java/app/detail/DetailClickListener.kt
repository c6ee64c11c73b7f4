package app.detail

import android.view.View
import com.dalvinor.nornevio.ui.eventDetail.EventDetailActivity

/**
 * Clicks of the event detail screen. kind 0 closes the screen, any other kind closes the open
 * bottom sheet (the share is app.ui.adapters.EventActionClickListener).
 */
class DetailClickListener(private val activity: EventDetailActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> activity.finish()
            else -> activity.bottomSheet?.dismiss()
        }
    }
}
