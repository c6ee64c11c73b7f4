package app.nornevio.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dalvinor.nornevio.ui.main.MainActivity

/**
 * Receives the "push_notification" broadcasts that AppMessagingService sends while a main screen is
 * visible. Kind 2 is MainActivity's: a new push means new notifications, so their unread state is
 * refreshed at once.
 */
class PushNotificationReceiver(private val owner: Any, private val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        when (kind) {
            else -> (owner as MainActivity).getMainViewModel().refreshNotifications(true)
        }
    }
}
