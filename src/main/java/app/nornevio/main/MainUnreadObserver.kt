package app.nornevio.main

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.dalvinor.nornevio.ui.main.MainActivity
import viewbinding.MultiLayoutBinding

/**
 * Shows an unread count on the main toolbar: kind 1 the messages badge (conversations with unread
 * messages), any other kind the notifications badge. A count of zero or less, or none, hides the badge.
 */
class MainUnreadObserver(private val activity: MainActivity, private val kind: Int) : Observer<Int?> {
    override fun onChanged(value: Int?) {
        val toolbar = activity.binding.thirdView as MultiLayoutBinding
        val badge = (if (kind == 1) toolbar.mUnread else toolbar.mUnreadNotifications) as TextView
        val count = value ?: 0
        badge.text = count.toString()
        badge.visibility = if (count > 0) View.VISIBLE else View.GONE
    }
}
