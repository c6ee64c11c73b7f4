package app.util

import android.app.Application
import android.os.Bundle
import com.dalvinor.nornevio.data.local.AppPreferences

/** Builds the argument bundles of the app's dialogs. */
object BundleFactory {

    /** A bundle of two text entries, e.g. `bundleOf("title", title, "message", message)`. */
    @JvmStatic
    fun bundleOf(key1: String, value1: String?, key2: String, value2: String?): Bundle =
        Bundle(2).apply {
            putString(key1, value1)
            putString(key2, value2)
        }

    /**
     * A value of the signed-in user stored on this device, read on first use (null without one),
     * picked by kind: 2, 5 and 20 its access token, 3 the name its messages are sent under
     * (nickname, else first and last name), 4 and 6 its id, 9 and 10 the user itself. ChatViewModel holds
     * 2 to 4, ConversationListViewModel 5 and 6 (as contactsLazy and conversationsLazy),
     * FriendsViewModel 9, InviteFriendsViewModel 10 and NotificationViewModel 20.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> createLazy(application: Application, kind: Int): Lazy<T> = lazy {
        val user = AppPreferences.getUser(application)
        when (kind) {
            2, 5, 20 -> user?.accessToken
            3 -> user?.let { u ->
                u.nickname?.takeIf { it.isNotEmpty() } ?: listOfNotNull(u.firstName, u.lastName).joinToString(" ")
            }
            4, 6 -> user?.id
            9, 10 -> user
            else -> throw IllegalArgumentException("No lazy value of kind $kind")
        } as T
    }
}
