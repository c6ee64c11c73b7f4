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
}
