/*
 * Checks the main screen's home feed, events tab, attend toggle and log-out flow against the
 * in-process back end. openMain logs in and starts the launcher, then shows and views let tests
 * look for visible text anywhere in the window. Several tests seed or stop the server before
 * startApp, since the screen loads its data as it starts. The log-out test reads both the device
 * and the store afterwards to check that the session ended on both sides.
 */
package com.dalvinor.nornevio.ui.main

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dalvinor.nornevio.AppHost
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import com.dalvinor.nornevio.ui.start.LoginActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainScreenTest : AppHost() {

    /** Logs in and opens the screen the launcher picks for the stored user. */
    private fun openMain(): MainActivity {
        logIn()
        // The activity type is inferred from the MainActivity return type.
        return startApp()
    }

    /**
     * Pre-order flattening of the whole tree, hidden views included.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /**
     * Only shown TextViews with exactly this text count; a longer text containing it does not.
     */
    private fun MainActivity.shows(text: String) =
        views(window.decorView).any { it is TextView && it.isShown && it.text.toString() == text }

    private fun MainActivity.selectTab(id: Int) {
        findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = id
    }

    @Test
    fun theHomeFeedShowsTheUpcomingEventsFromTheBackEnd() {
        val main = openMain()

        waitUntil { main.shows("Festival de Verano") }
        // Page 0 of the pager is the home feed.
        assertEquals(0, main.findViewById<ViewPager2>(R.id.viewPager)!!.currentItem)
    }

    @Test
    fun withTheBackEndDownTheHomeFeedSaysThereIsNoConnection() {
        logIn()
        // Stopping the server before the screen starts makes its first requests fail.
        server.stop()
        val main = startApp<MainActivity>()

        waitUntil { main.shows(main.getString(R.string.error_internet)) }
    }

    @Test
    fun theHomeFeedShowsTheStoredNews() {
        logIn()
        // The news is stored before launch, so the first load includes it.
        server.store.addNews("Festival lineup announced")
        val main = startApp<MainActivity>()

        // The news come after the events: the home list is laid out tall enough to show them.
        waitUntil {
            val list = main.adapterViewPager.homeFragment.view?.findViewById<RecyclerView>(R.id.recyclerView)
            // Measuring at exactly 1080 by 4000 and laying out on every check makes the list bind
            // rows for data that arrived since the previous check.
            list?.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list?.layout(0, 0, 1080, 4000)
            list != null && "Festival lineup announced" in texts(list)
        }
    }

    @Test
    fun theBottomNavigationOpensTheEventsTabWithItsList() {
        val main = openMain()
        main.selectTab(R.id.navEvents)

        val tab = main.adapterViewPager.eventsFragment
        waitUntil {
            // Page 1 of the pager is the events tab.
            main.findViewById<ViewPager2>(R.id.viewPager)!!.currentItem == 1 &&
                tab.view?.let { views(it).any { v -> v is TextView && v.text.toString() == "Festival de Verano" } } == true
        }
        // Selecting the tab also retitles the toolbar.
        assertEquals(main.getString(R.string.title_tag_events), main.findViewById<TextView>(R.id.tvTitleToolbar)!!.text.toString())
    }

    @Test
    fun tappingAttendOnAListedEventRecordsItOnTheBackEnd() {
        val main = openMain()
        waitUntil { main.shows("Festival de Verano") }
        val me = stored { users.values.first { it.email == "ana@example.com" } }

        // The first shown attend checkbox, which belongs to the first event in the feed.
        val attend = views(main.window.decorView).first { it.id == R.id.checkBoxAttend && it.isShown }
        attend.performClick()

        waitUntil { server.store.attends(me.id, "event-1") }
        // A second tap takes the attendance back.
        attend.performClick()
        // The store must report no attendance after the second tap.
        waitUntil { !server.store.attends(me.id, "event-1") }
    }

    @Test
    fun confirmingTheLogOutDialogEndsTheSessionOnTheBackEndAndOpensTheLogin() {
        val main = openMain()
        val me = stored { users.values.first { it.email == "ana@example.com" } }
        // Waits for the push token to be registered, so the later empty-set check proves log-out
        // removed it.
        waitUntil { me.deviceTokens.isNotEmpty() }
        // The access token is read before logging out, since log-out clears the stored user.
        val token = AppPreferences.getUser(main)!!.accessToken
        main.selectTab(R.id.navMore)
        waitUntil { main.findViewById<View>(R.id.tvLogout)?.isShown == true }
        main.click(R.id.tvLogout)

        var dialog: AppBottomSheetDialog? = null
        // The dialog lookup is repeated until its Dialog exists, so the message view can be read.
        waitUntil { dialog = main.supportFragmentManager.fragments.filterIsInstance<AppBottomSheetDialog>().firstOrNull(); dialog?.dialog != null }
        assertEquals(main.getString(R.string.are_you_sure_to_logout), dialog!!.dialog!!.findViewById<TextView>(R.id.tvMessage)!!.text.toString())
        dialog!!.dialog!!.findViewById<View>(R.id.btnPositive)!!.performClick()

        waitUntil { main.isFinishing }
        // After finishing, the only check on navigation is the login screen's class name.
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertNull(AppPreferences.getUser(RuntimeEnvironment.getApplication()))
        // The session and token set are read under the store's monitor, so another thread holding
        // that lock cannot change them mid-check.
        synchronized(server.store) {
            assertNull(server.store.currentSession(token))
            assertEquals(emptySet<String>(), me.deviceTokens)
        }
    }
}
