/*
 * Checks behaviour across the main screen's tabs: searching, paging, pull-to-refresh, restoring
 * after a rebuild, attending, the minimum-version gate, push registration and the unread badge.
 * eventsList, showsAtTheEnd and pull are shared steps: open the events list once it has data,
 * scroll every list to its end before reading text, and fire a refresh as a pull gesture would.
 * Tests seed the store before startApp when the first load must see the data, and after the list
 * has loaded when only a refresh should bring it in.
 */
package com.dalvinor.nornevio.ui.main

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalvinor.nornevio.AppHost
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.ui.search.SearchActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.User

@RunWith(RobolectricTestRunner::class)
class TabsTest : AppHost() {

    /**
     * Finds the logged-in test user; single fails if the email matches none or several.
     */
    private fun me(): User = stored { users.values.single { it.email == "ana@example.com" } }

    private fun openMain(): MainActivity {
        // Logs in, then starts the main screen, which loads the home feed.
        logIn()
        return startApp()
    }

    /** Opens the Events tab and returns its list once the first event shows. */
    private fun MainActivity.eventsList(): RecyclerView {
        findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.navEvents
        var list: RecyclerView? = null
        waitUntil {
            // The fragment's view is null until the tab is created, so the lookup is repeated
            // inside the wait.
            list = adapterViewPager.eventsFragment.view?.findViewById(R.id.recyclerView)
            list?.let { texts(it).contains("Festival de Verano") } == true
        }
        return list!!
    }

    /** Whether [text] shows in [root] once each list in it is scrolled to its end. */
    private fun showsAtTheEnd(root: View, text: String): Boolean {
        fun lists(v: View): List<RecyclerView> = (if (v is RecyclerView) listOf(v) else emptyList()) +
            if (v is ViewGroup) (0 until v.childCount).flatMap { lists(v.getChildAt(it)) } else emptyList()
        // Scrolls to the last item, e.g. position 9 of 10; a list with no adapter scrolls to 0.
        lists(root).forEach { it.scrollToPosition((it.adapter?.itemCount ?: 1) - 1) }
        // The scroll may not have laid rows out yet, so callers keep calling this inside
        // waitUntil.
        return texts(root).contains(text)
    }

    /** Pulls [root]'s list down, as the finger does, which calls its refresh listener. */
    private fun pull(root: View) {
        // The private mListener field of SwipeRefreshLayout is read by reflection and its
        // onRefresh called directly.
        val layout = root.findViewById<SwipeRefreshLayout>(R.id.pullToRefresh)!!
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun theEventsSearchBarFiltersTheEventsByName() {
        val main = openMain()
        main.eventsList()
        // The search icon starts SearchActivity, which is built from the recorded intent.
        main.adapterViewPager.eventsFragment.requireView().findViewById<View>(R.id.mSearch)!!.performClick()
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The matching events are expected on page 1 of the search pager.
        search.binding.viewPager.currentItem = 1

        search.binding.searchView.setQuery("noche", false)
        // Waits for the match, then checks the event that doesn't match is absent.
        waitUntil { texts(search.binding.viewPager).contains("Noche Electrónica") }
        assertFalse(texts(search.binding.viewPager).contains("Festival de Verano"))
    }

    @Test
    fun scrollingToTheEndOfTheEventsListLoadsTheNextPage() {
        logIn()
        (1..12).forEach { server.store.addEvent("Fiesta $it") }
        // Twelve extra events are added before launch, on top of the store's own events.
        val main = startApp<MainActivity>()
        val list = main.eventsList()
        // The first load holds 10 rows.
        assertEquals(10, list.adapter!!.itemCount)

        waitUntil { showsAtTheEnd(list, "Fiesta 12") }
        // Reaching the end loads the next page: the list grows from 10 to 15 rows, and "Fiesta 12"
        // is among them.
        assertEquals(15, list.adapter!!.itemCount)
    }

    @Test
    fun pullingTheEventsListDownShowsANewEvent() {
        val main = openMain()
        val list = main.eventsList()
        // Added after the list loaded, so only the refresh can show it.
        server.store.addEvent("Cumbia en la Playa")

        pull(main.adapterViewPager.eventsFragment.requireView())
        waitUntil { showsAtTheEnd(list, "Cumbia en la Playa") }
    }

    @Test
    fun pullingTheHomeFeedDownShowsANewEvent() {
        val main = openMain()
        // requireView throws if the home fragment has no view yet.
        val home = main.adapterViewPager.homeFragment.requireView()
        waitUntil { texts(home).contains("Festival de Verano") }
        server.store.addEvent("Cumbia en la Playa")

        pull(home)
        waitUntil { showsAtTheEnd(home, "Cumbia en la Playa") }
    }

    @Test
    fun tappingTheShownTabAgainAfterTheScreenIsRebuiltTakesItsListBackToTheTop() {
        logIn()
        // Fifteen news items give the home list enough rows to scroll away from the top.
        repeat(15) { server.store.addNews("Noticia $it") }
        // The screen is rebuilt, as on turning the phone; the pager restores the home page.
        val main = startApp<MainActivity>(rebuilt = true)

        main.tapShownTabScrollsBackToTop(R.id.navHome) {
            // singleOrNull yields null unless exactly one HomeFragment was restored, so a
            // duplicate restored page does not pass.
            main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().singleOrNull()?.view?.findViewById(R.id.recyclerView)
        }
    }

    @Test
    fun tappingAttendOnAnAttendedEventInTheEventsListUnAttendsIt() {
        logIn()
        // Stored as attending before launch, so the row's checkbox starts checked.
        server.store.setAttend(me(), "event-1", true)
        val main = startApp<MainActivity>()
        val list = main.eventsList()
        // Only laid-out children are searched; the row must already be bound.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Festival de Verano") }

        row.findViewById<View>(R.id.checkBoxAttend)!!.performClick()
        waitUntil { !server.store.attends(me().id, "event-1") }
    }

    @Test
    fun anAppBelowTheMinimumVersionAsksToUpdateAndOpensTheStore() {
        // The minimum version is raised for this test and set back to 1200 in finally, so tests
        // run later keep the lower value.
        val config = FirebaseRemoteConfig.getInstance()
        config.setValue("APP_MIN_VERSION", "1300")
        try {
            val main = openMain()
            var dialog: AlertDialog? = null
            // getLatestDialog may be a dialog of another type; the safe cast leaves null until an
            // AlertDialog is showing.
            waitUntil { dialog = ShadowDialog.getLatestDialog() as? AlertDialog; dialog?.isShowing == true }
            assertEquals(main.getString(R.string.update_app_message), dialog!!.findViewById<TextView>(android.R.id.message)!!.text.toString())

            dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // generateSequence drains each recorded intent until null; the test passes once one of
            // them targets the store's package.
            waitUntil { generateSequence { shadowOf(main).nextStartedActivity }.any { it.`package` == "com.android.vending" } }
            assertTrue(main.isFinishing)
        } finally {
            config.setValue("APP_MIN_VERSION", "1200")
        }
    }

    @Test
    fun theMainScreenSavesThePushTokenOnTheBackEnd() {
        openMain()
        // getResult on an unfinished Task throws, so the token must already be available here.
        val token = FirebaseMessaging.getInstance().token.result

        waitUntil { me().deviceTokens.contains(token) }
        // The main screen also subscribes to the "all" topic.
        assertTrue(FirebaseMessaging.getInstance().topics.contains("all"))
    }

    @Test
    fun unreadNotificationsShowOnTheToolbarBadge() {
        logIn()
        // A single unread notification is stored before launch.
        server.store.notify(me().id, "follow", "Nuevo seguidor", "Leo empezó a seguirte", null)
        val main = startApp<MainActivity>()

        // The badge is the one inside the main toolbar container, not some other view with the
        // same id.
        val badge = main.findViewById<View>(R.id.toolbarMainContainer)!!.findViewById<TextView>(R.id.mUnreadNotifications)!!
        waitUntil { badge.isShown }
    }
}
