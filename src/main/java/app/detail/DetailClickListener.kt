package app.detail

import android.view.View
import com.dalvinor.nornevio.ui.eventDetail.EventDetailActivity
import com.dalvinor.nornevio.ui.purchases.selectUser.SelectUserActivity
import app.ui.widgets.SelectionType
import app.ui.widgets.SendType

/**
 * Clicks of the event detail screen. kind 0 closes the screen, kind 1 shares the event with users
 * picked on the select-user screen (ActivityResultDispatcher sends the link on its result), any
 * other kind closes the open bottom sheet.
 */
class DetailClickListener(private val activity: EventDetailActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> activity.finish()
            1 -> activity.launcher.launch(SelectUserActivity.newIntent(activity, SelectionType.MULTIPLE, SendType.EVENT, null))
            else -> activity.bottomSheet?.dismiss()
        }
    }
}
