/*
 * Checks the friends lists reached from an event's detail screen, all driven against the
 * in-process back end. openEvent seeds a followed user who attends event-1, optionally with a paid
 * ticket, then walks from the events tab to that event's detail screen. Each test then taps a
 * control in the friends header row and checks the friends screen it opens. findRow and
 * findCheckBox walk the view tree to locate list rows and checkboxes, because the rows only exist
 * once their lists have bound data.
 */
package com.dalvinor.nornevio.ui.friends

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.dalvinor.nornevio.AppHost
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.ui.eventDetail.EventDetailActivity
import com.dalvinor.nornevio.ui.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.OrderLine
import server.User

@RunWith(RobolectricTestRunner::class)
class FriendsTest : AppHost() {

    /**
     * Finds the logged-in test user among the stored users; single fails the test if the email
     * matches no user or several.
     */
    private fun me(): User = stored { users.values.single { it.email == "ana@example.com" } }

    /** Logs in; Bob, whom Ana follows, attends event-1 (and, with [ticket], has paid a ticket for it). */
    private fun openEvent(ticket: Boolean = false): EventDetailActivity {
        logIn()
        val bob = server.store.register("bob@example.com", "secret1", "Bob", "Lee", "Male", "user")
        server.store.follow(me(), bob.id)
        server.store.setAttend(bob, "event-1", true)
        // With a ticket, creates a one-ticket order for event-1's first ticket type and marks it
        // paid, so the followed user counts as a ticket holder.
        if (ticket) server.store.markOrderPaid(server.store.createOrder(bob, null, listOf(OrderLine(server.store.events["event-1"]!!.tickets[0].id, 1)), "mercadopago").id)
        val main = startApp<MainActivity>()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.navEvents
        var row: View? = null
        // The lambda stores each match in row as a side effect and reports whether one was found,
        // so row holds the last lookup when waitUntil returns.
        waitUntil { row = findRow(main.window.decorView) { texts(it).contains("Festival de Verano") }; row != null }
        row!!.performClick()
        // Builds the detail activity from the intent the row click recorded, since Robolectric
        // does not start activities by itself.
        val detail = Robolectric.buildActivity(EventDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The description only appears once the event has loaded, so later lookups see a filled
        // screen.
        waitUntil { texts(detail.binding.root).contains("Festival de Verano en Estadio Norte.") }
        return detail
    }

    /** The first row of a list under [v] that [match] accepts. */
    private fun findRow(v: View, match: (View) -> Boolean): View? {
        // Children are searched before the RecyclerView's own rows, so a row of a nested list wins
        // over the row that contains it; only RecyclerView children ever count as rows.
        if (v !is ViewGroup) return null
        for (i in 0 until v.childCount) findRow(v.getChildAt(i), match)?.let { return it }
        if (v is RecyclerView) for (i in 0 until v.childCount) if (match(v.getChildAt(i))) return v.getChildAt(i)
        return null
    }

    @Test
    fun theFriendsAttendingAnEventAreListedAndCanBeUnfollowed() {
        val detail = openEvent()
        // The header is the first list row that contains the friends-attending control; !! fails
        // the test if no such row is bound.
        val header = findRow(detail.binding.root) { it.findViewById<View>(R.id.viewFriendsAlready) != null }!!
        header.findViewById<View>(R.id.viewFriendsAlready)!!.performClick()
        val friends = detail.opened(FriendsAttendedActivity::class.java)

        var row: View? = null
        // Once the followed user's row shows, its follow button is tapped, or the first CheckBox
        // found depth-first in the row if there is no btnFollow.
        waitUntil { row = findRow(friends.window.decorView) { texts(it).contains("Bob Lee") }; row != null }
        (row!!.findViewById<CheckBox>(R.id.btnFollow) ?: findCheckBox(row!!))!!.performClick()

        // Unfollowing is proven on the back end: the user's followings become empty.
        waitUntil { server.store.followingsOf(me().id).isEmpty() }
    }

    @Test
    fun theFriendsWithATicketTabListsWhoHoldsOne() {
        val detail = openEvent(ticket = true)
        val header = findRow(detail.binding.root) { it.findViewById<View>(R.id.viewFriendsAlready) != null }!!
        // The share button in the same header row opens the ticket-holders list, not the attendees
        // list.
        header.findViewById<View>(R.id.btnShare)!!.performClick()
        val friends = detail.opened(FriendsActivity::class.java)

        waitUntil { texts(friends.window.decorView).contains("Bob Lee") }
    }

    /**
     * Depth-first, the view itself before its children; returns null when the tree holds no
     * CheckBox.
     */
    private fun findCheckBox(v: View): CheckBox? = when (v) {
        is CheckBox -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findCheckBox(v.getChildAt(it)) }
        else -> null
    }
}
