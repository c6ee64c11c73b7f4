package com.dalvinor.nornevio.ui.main

import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvinor.nornevio.AppHost
import com.dalvinor.nornevio.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.dalvinor.nornevio.ui.LauncherActivity
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ValidatorTabsTest : AppHost() {

    private fun openHistory(): MainForValidatorActivity {
        val screen = startApp<MainForValidatorActivity>()
        screen.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.navHistory
        return screen
    }

    @Test
    fun withTheBackEndDownTheFirstTabSaysThereIsNoConnection() {
        logIn(role = "validator")
        server.stop()
        val screen = startApp<MainForValidatorActivity>()

        waitUntil { texts(screen.window.decorView).contains(screen.getString(R.string.error_internet)) }
    }

    @Test
    fun withNoCheckInsTheHistoryTabSaysThereAreNone() {
        logIn(role = "validator")
        val screen = openHistory()

        waitUntil { texts(screen.window.decorView).contains(screen.getString(R.string.empty_events)) }
    }

    @Test
    fun tappingTheEventsTabAgainAfterTheScreenIsRebuiltTakesItsListBackToTheTop() {
        logIn(role = "validator")
        repeat(12) { server.store.addEvent("Fiesta $it") }
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val screen = Robolectric.buildActivity(MainForValidatorActivity::class.java, shadowOf(launcher).nextStartedActivity).setup()
        // The screen is rebuilt, as on turning the phone; the pager restores the events page.
        screen.recreate()
        val main = screen.get()
        lateinit var list: RecyclerView
        waitUntil {
            main.supportFragmentManager.fragments.filterIsInstance<AvailableEventsFragment>().singleOrNull()?.binding
                ?.recycler?.also { list = it }?.adapter?.itemCount ?: 0 > 10
        }
        val rows = list.layoutManager as LinearLayoutManager
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitUntil { rows.findFirstVisibleItemPosition() > 0 }

        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.navEvents
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); rows.findFirstVisibleItemPosition() == 0 }
    }
}
