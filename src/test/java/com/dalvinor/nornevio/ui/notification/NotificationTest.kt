/*
 * Robolectric tests of notifications: the in-app list with its read state and follow requests, and
 * push messages handled by the messaging service. logInAs registers Ana and Bob and signs Ana in
 * through the log-in screen, so it has to run first in each test. openNotifications then opens the
 * list from the main screen's toolbar, and rowOf finds a row by its text anywhere in the window.
 * Push tests hand a message to the service, take the single notification it posts and replay its
 * pending intent through the splash screen, following each recorded start down to the target
 * screen.
 */
package com.dalvinor.nornevio.ui.notification

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dalvinor.nornevio.AppHost
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.service.AppMessagingService
import com.dalvinor.nornevio.ui.chat.ChatActivity
import com.dalvinor.nornevio.ui.eventDetail.EventDetailActivity
import com.dalvinor.nornevio.ui.main.MainActivity
import com.dalvinor.nornevio.ui.main.more.velviDor.VelviDorActivity
import com.dalvinor.nornevio.ui.start.SplashActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.User

@RunWith(RobolectricTestRunner::class)
class NotificationTest : AppHost() {

    private lateinit var me: User
    private lateinit var bob: User

    /** Ana (set up by [setUp] before she logs in) logs in on the log-in screen; Bob is another user. */
    private fun logInAs(setUp: User.() -> Unit = {}) {
        // setUp runs on Ana's user after registering and before log-in, so a test can make her
        // private or give her a phone number or role.
        me = server.store.register("ana@example.com", "secret1", "Ana", "Ruiz", "Female", "user").apply(setUp)
        bob = server.store.register("bob@example.com", "secret1", "Bob", "Lee", "Male", "user")
        val login = startApp<Activity>()
        login.type(R.id.tilEmail, "ana@example.com")
        login.type(R.id.tilPassword, "secret1")
        login.click(R.id.btnLogin)
        // The screen the login opens once the user is stored.
        waitUntil { AppPreferences.getUser(login) != null && shadowOf(login).nextStartedActivity != null }
    }

    /** Opens the notifications from the main screen's toolbar. */
    private fun openNotifications(): NotificationActivity {
        val main = startApp<MainActivity>()
        // Drains the starts recorded during startup, so the next recorded start is the
        // notifications screen.
        while (shadowOf(main).nextStartedActivity != null) Unit
        main.findViewById<View>(R.id.btnNotification)!!.performClick()
        return main.opened(NotificationActivity::class.java)
    }

    private fun findRow(v: View, text: String): View? {
        if (v !is ViewGroup) return null
        for (i in 0 until v.childCount) findRow(v.getChildAt(i), text)?.let { return it }
        // Nested views are searched before this list's own rows, so the innermost list holding a
        // match wins; a row matches when one of its texts equals text exactly.
        if (v is RecyclerView) for (i in 0 until v.childCount) if (texts(v.getChildAt(i)).contains(text)) return v.getChildAt(i)
        return null
    }

    private fun rowOf(screen: Activity, text: String): View {
        var row: View? = null
        // Rows can appear only after loading, so the whole window is searched again under
        // waitUntil.
        waitUntil { row = findRow(screen.window.decorView, text); row != null }
        return row!!
    }

    @Test
    fun theNotificationsTabListsTheUsersNotifications() {
        logInAs()
        server.store.follow(bob, me.id)
        val screen = openNotifications()

        // Finding the row is the whole check.
        rowOf(screen, "Bob Lee empezó a seguirte")
    }

    @Test
    fun tappingANotificationOpensItsEventAndMarksItRead() {
        logInAs()
        server.store.notify(me.id, "event", "Festival de Verano", "Empieza mañana", null, "event-1")
        val screen = openNotifications()
        rowOf(screen, "Empieza mañana").performClick()

        val next = shadowOf(screen).nextStartedActivity
        assertEquals(EventDetailActivity::class.java.name, next.component!!.className)
        // single() also requires the store to hold exactly one notification.
        waitUntil { server.store.notifications.single().read }
    }

    @Test
    fun acceptingAFollowRequestMakesTheRequesterAFollower() {
        logInAs { isPrivate = true }
        server.store.notify(me.id, "follow_request", "Solicitud", "Bob quiere seguirte", bob.id)
        val screen = openNotifications()
        // Page 1 of the pager is where the follow request row is expected.
        screen.findViewById<ViewPager2>(R.id.viewPager)!!.currentItem = 1
        rowOf(screen, "Bob quiere seguirte").findViewById<View>(R.id.btnAccept)!!.performClick()

        waitUntil { server.store.isFollowing(bob.id, me.id) }
    }

    @Test
    fun rejectingAFollowRequestAnswersItWithoutAFollow() {
        logInAs { isPrivate = true }
        server.store.notify(me.id, "follow_request", "Solicitud", "Bob quiere seguirte", bob.id)
        val screen = openNotifications()
        screen.findViewById<ViewPager2>(R.id.viewPager)!!.currentItem = 1
        rowOf(screen, "Bob quiere seguirte").findViewById<View>(R.id.btnDelete)!!.performClick()

        waitUntil { server.store.notifications.single().read }
        // Rejecting marks the request read, as waited for above, but must not add a follow from
        // Bob to Ana.
        assertEquals(false, server.store.isFollowing(bob.id, me.id))
    }

    @Test
    fun aPushMessageIsShownAndOpensTheChatItNames() {
        logInAs { phoneNumber = "+5491122334455" }
        val chatId = server.store.sendMessage(bob, me.id, "Hola Ana", null, null).chatId
        val service = Robolectric.buildService(AppMessagingService::class.java).create().get()
        // The chat_id in the data names the chat that the notification is expected to open.
        service.onMessageReceived(RemoteMessage(mapOf("chat_id" to chatId), RemoteMessage.Notification("Bob Lee", "Hola Ana")))

        val app = RuntimeEnvironment.getApplication()
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Bob Lee", shadowOf(shown).contentTitle)
        // The notification's pending intent is replayed by building the splash screen from its
        // saved intent; the splash then has to start the main screen, and the main screen the
        // chat.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, shadowOf(shown.contentIntent).savedIntent).setup().get()
        val main = splash.opened(MainActivity::class.java)
        val chat = main.opened(ChatActivity::class.java)
        waitUntil { texts(chat.window.decorView).contains("Hola Ana") }
    }

    @Test
    fun aSentToSellerPushOpensTheSellersTicketAdminScreen() {
        logInAs { phoneNumber = "+5491122334455"; role = "seller" }
        // Ana is made a seller of event-1 so the admin screen has that event to list.
        server.store.events["event-1"]!!.sellerIds.add(me.id)
        val service = Robolectric.buildService(AppMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(mapOf("type" to "sent_to_seller", "event_id" to "event-1"),
            RemoteMessage.Notification("Entradas", "Te enviaron entradas")))

        val shown = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, shadowOf(shown.contentIntent).savedIntent).setup().get()
        val main = splash.opened(MainActivity::class.java)
        val admin = main.opened(VelviDorActivity::class.java)
        waitUntil { texts(admin.window.decorView).contains("FESTIVAL DE VERANO - Estadio Norte") }
    }
}
