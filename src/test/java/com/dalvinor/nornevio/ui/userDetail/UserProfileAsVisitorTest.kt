/*
 * Tests what a logged-in user can do on another user's profile. Most tests go through
 * openBobsProfile. It registers Bob as Ana's follower, opens him from her followers list, and
 * waits until the profile has loaded or shown an error sheet. Each test then acts on the screen
 * and polls the back end store for the follow, block, report or notification it expects.
 * tapInSheet reaches views inside dialog fragments. The last test first makes Ana private through
 * the settings screens, then accepts Bob's request from the notifications screen.
 */
package com.dalvinor.nornevio.ui.userDetail

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.dalvinor.nornevio.AppHost
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.local.AppPreferences
import android.widget.Spinner
import androidx.viewpager2.widget.ViewPager2
import com.dalvinor.nornevio.ui.main.MainActivity
import com.dalvinor.nornevio.ui.notification.NotificationActivity
import com.dalvinor.nornevio.ui.profile.EditAccountActivity
import com.dalvinor.nornevio.ui.profile.EditPrivacyActivity
import com.dalvinor.nornevio.ui.profile.ProfileActivity
import com.dalvinor.nornevio.ui.profile.follow.FollowActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.User

@RunWith(RobolectricTestRunner::class)
class UserProfileAsVisitorTest : AppHost() {

    private fun me(): User = stored { users.values.single { it.email == "ana@example.com" } }

    /**
     * Bob follows Ana; Ana logs in, opens her profile's followers list from the main screen and
     * taps Bob, which opens his profile.
     */
    private fun openBobsProfile(private: Boolean = false, beforeTap: () -> Unit = {}): UserProfileAsVisitorActivity {
        logIn()
        val bob = server.store.register("bob@example.com", "secret1", "Bob", "Lee", "Male", "user")
        server.store.follow(bob, me().id)
        bob.isPrivate = private
        val profile = openAccount(ProfileActivity::class.java)
        profile.click(R.id.tvFollowersCount)
        val follow = profile.opened(FollowActivity::class.java)
        var list: RecyclerView? = null
        waitUntil { list = follow.findViewById(R.id.recyclerView); (list?.childCount ?: 0) > 0 }
        beforeTap()
        list!!.getChildAt(0).performClick()
        val visitor = follow.opened(UserProfileAsVisitorActivity::class.java)
        // && binds tighter than ||, so the wait ends either when the follow button has text and
        // firstLoad is off, or as soon as any bottom sheet exists.
        waitUntil { followButton(visitor).text.isNotEmpty() && !visitor.firstLoad || visitor.bottomSheet != null }
        return visitor
    }

    private fun bob(): User = stored { users.values.single { it.email == "bob@example.com" } }

    private fun followButton(a: Activity) = a.findViewById<Button>(R.id.btnFollow)!!

    /** Taps the view [id] of the bottom sheet showing it. */
    private fun Activity.tapInSheet(id: Int) {
        // Draining the main looper first lets a sheet opened by the previous click be added and
        // get its view before it is searched.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val sheets = (this as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<DialogFragment>()
        // More than one dialog can be open, such as a menu and its confirm sheet; last() takes the
        // match from the later fragment in the list, and throws if no sheet has the view.
        sheets.mapNotNull { it.view?.findViewById<View>(id) }.last().performClick()
        // Drained again so the click's effects run before the caller checks them.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun followingTheUserIsRecordedAndCounted() {
        val visitor = openBobsProfile()
        assertEquals("Bob Lee", visitor.findViewById<TextView>(R.id.tvNameBig)!!.text.toString())
        followButton(visitor).performClick()

        // isFollowing(me, bob) means Ana follows Bob, the reverse of the follow made in
        // openBobsProfile.
        waitUntil { server.store.isFollowing(me().id, bob().id) }
        assertEquals(visitor.getString(R.string.unfollow), followButton(visitor).text.toString())
    }

    @Test
    fun unfollowingTheUserIsRecorded() {
        val visitor = openBobsProfile()
        followButton(visitor).performClick()
        // The second click waits until the button has a click listener again.
        waitUntil { followButton(visitor).hasOnClickListeners() }
        followButton(visitor).performClick()

        waitUntil { !server.store.isFollowing(me().id, bob().id) }
        assertEquals(visitor.getString(R.string.follow), followButton(visitor).text.toString())
    }

    @Test
    fun followingAPrivateUserSendsARequest() {
        val visitor = openBobsProfile(private = true)
        assertEquals(View.VISIBLE, visitor.findViewById<View>(R.id.containerLocked)!!.visibility)
        followButton(visitor).performClick()

        // For a private target the follow stays pending rather than becoming a follow, and Bob
        // gets a follow_request notification.
        waitUntil { server.store.followStatus(me().id, bob().id) == "pending" }
        assertEquals(visitor.getString(R.string.pending), followButton(visitor).text.toString())
        assertTrue(stored { notifications.any { it.userId == bob().id && it.type == "follow_request" } })
    }

    @Test
    fun blockingAndUnblockingTheUserIsRecorded() {
        val visitor = openBobsProfile()
        visitor.click(R.id.btnMore)
        visitor.tapInSheet(R.id.tvBlock)
        // Blocking takes two sheets: tvBlock in the more menu, then btnPositive to confirm.
        visitor.tapInSheet(R.id.btnPositive)
        waitUntil { server.store.hasBlocked(me().id, bob().id) }
        val message = visitor.findViewById<Button>(R.id.btnSendMessage)!!
        // While Bob is blocked, the send-message button reads unblock, and clicking it is what
        // unblocks him.
        waitUntil { message.text.toString() == visitor.getString(R.string.unblock) }

        message.performClick()
        waitUntil { !server.store.hasBlocked(me().id, bob().id) }
        waitUntil { message.text.toString() == visitor.getString(R.string.send_message) }
    }

    @Test
    fun reportingTheUserSendsTheReason() {
        val visitor = openBobsProfile()
        visitor.click(R.id.btnMore)
        visitor.tapInSheet(R.id.tvReport)
        // rbOption2 picks a reason; the store check asks only for a non-empty reason, not for a
        // given text.
        visitor.tapInSheet(R.id.rbOption2)
        visitor.tapInSheet(R.id.btnPositive)

        waitUntil { server.store.reports.any { it["user_id"] == bob().id && !it["reason"].isNullOrEmpty() } }
    }

    @Test
    fun sharingTheProfileOffersItsLink() {
        val visitor = openBobsProfile()
        visitor.click(R.id.btnShare)

        val chooser = shadowOf(visitor).nextStartedActivity
        // The share click starts a chooser, and its EXTRA_INTENT carries the send intent whose
        // text must end with Bob's id.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(bob().id))
    }

    @Test
    fun aProfileTheServerCannotFindShowsTheErrorAndClosesOnConfirm() {
        // Bob is marked deleted after the list has loaded but before the tap, so his profile does
        // not load and openBobsProfile returns once the error sheet exists.
        val visitor = openBobsProfile { bob().deleted = true }
        visitor.tapInSheet(R.id.btnPositive)

        // tapInSheet drains the looper after the click, so the finish can be checked without
        // polling.
        assertTrue(visitor.isFinishing)
    }

    @Test
    fun acceptingAFollowRequestFromTheNotificationsLetsTheRequesterFollow() {
        logIn()
        val main = startApp<MainActivity>()
        // Empties the queue of started intents, so only activities started by the taps below
        // remain in it.
        while (shadowOf(main).nextStartedActivity != null) Unit
        main.findViewById<View>(R.id.toolbarMainContainer)!!.findViewById<View>(R.id.ivProfile)!!.performClick()
        val account = main.opened(ProfileActivity::class.java).loaded().also { it.click(R.id.btnEdit) }.opened(EditAccountActivity::class.java)
        account.click(R.id.thirdButton)
        val privacy = account.opened(EditPrivacyActivity::class.java)
        // Position 1 is taken as the private setting; the wait below confirms that AppPreferences
        // now marks Ana private.
        privacy.findViewById<Spinner>(R.id.spinner)!!.setSelection(1)
        privacy.click(R.id.button)
        waitUntil { AppPreferences.getUser(privacy)?.isPrivate == true }
        // Bob follows only after Ana is private, so his follow stays a request she must accept.
        val bob = server.store.register("bob@example.com", "secret1", "Bob", "Lee", "Male", "user")
        server.store.follow(bob, me().id)

        main.findViewById<View>(R.id.toolbarMainContainer)!!.findViewById<View>(R.id.btnNotification)!!.performClick()
        val notifications = main.opened(NotificationActivity::class.java)
        notifications.findViewById<ViewPager2>(R.id.viewPager)!!.currentItem = 1
        var picture: View? = null
        waitUntil {
            // Every fragment's recycler is searched on each poll, since pages and rows appear only
            // after loading; the row showing Bob Lee supplies the picture to tap.
            val list = notifications.supportFragmentManager.fragments.mapNotNull { it.view?.findViewById<RecyclerView>(R.id.recyclerView) }
            picture = list.flatMap { l -> (0 until l.childCount).map { l.getChildAt(it) } }
                .firstOrNull { texts(it).contains("Bob Lee") }?.findViewById(R.id.ivProfile)
            picture != null
        }
        picture!!.performClick()
        val visitor = notifications.opened(UserProfileAsVisitorActivity::class.java)
        // With a pending request from Bob, Ana's follow button on his profile reads accept.
        waitUntil { followButton(visitor).text.toString() == visitor.getString(R.string.accept) }
        followButton(visitor).performClick()

        // Accepting makes Bob a follower of Ana, so the check is isFollowing(bob, me).
        waitUntil { server.store.isFollowing(bob.id, me().id) }
    }
}
