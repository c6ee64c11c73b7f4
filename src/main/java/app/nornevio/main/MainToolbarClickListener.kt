package app.nornevio.main

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dalvinor.nornevio.ui.main.MainActivity
import com.dalvinor.nornevio.ui.notification.NotificationActivity
import com.dalvinor.nornevio.ui.purchases.PurchasesActivity

/**
 * Clicks of the main screen's toolbar and of its home search box, picked by [kind]: 0 my tickets,
 * 1 messages, 2 notifications, 4 the content-error sheet's confirm button, 6 search.
 */
class MainToolbarClickListener(private val activity: MainActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> activity.startActivity(Intent(activity, PurchasesActivity::class.java))
            1 -> activity.openConversations()
            // Through the launcher, so coming back with RESULT_OK hides the notifications badge.
            2 -> activity.activityResultLauncher.launch(Intent(activity, NotificationActivity::class.java))
            // Closes the content-error sheet whose button was tapped.
            4 -> view?.let { FragmentManager.findFragment<DialogFragment>(it).dismiss() }
            else -> activity.openSearch()
        }
    }
}
