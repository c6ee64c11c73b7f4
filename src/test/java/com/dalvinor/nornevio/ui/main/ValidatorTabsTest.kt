/*
 * Checks the validator's main screen: the first tab without a back end, the empty history tab and
 * restoring the events tab after a rebuild. Each test logs in with the validator role before
 * starting the screen.
 */
package com.dalvinor.nornevio.ui.main

import com.dalvinor.nornevio.AppHost
import com.dalvinor.nornevio.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ValidatorTabsTest : AppHost() {

    private fun openHistory(): MainForValidatorActivity {
        // The history tab is selected without waiting; callers wait for the text they expect.
        val screen = startApp<MainForValidatorActivity>()
        screen.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.navHistory
        return screen
    }

    @Test
    fun withTheBackEndDownTheFirstTabSaysThereIsNoConnection() {
        logIn(role = "validator")
        // Stopped before launch, so the first tab's load fails.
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
        // Twelve events give the list enough rows to leave the top.
        repeat(12) { server.store.addEvent("Fiesta $it") }
        // The screen is rebuilt, as on turning the phone; the pager restores the events page.
        val main = startApp<MainForValidatorActivity>(rebuilt = true)

        main.tapShownTabScrollsBackToTop(R.id.navEvents) {
            // singleOrNull yields null unless exactly one AvailableEventsFragment was restored.
            main.supportFragmentManager.fragments.filterIsInstance<AvailableEventsFragment>().singleOrNull()?.binding?.recycler
        }
    }
}
