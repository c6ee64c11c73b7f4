/*
 * Two routing checks. With nothing stored, the launcher sends the user to the login screen and
 * finishes itself. After logIn stores a validator, a fresh launch routes to the validator screen.
 */
package com.dalvinor.nornevio.ui

import android.app.Activity
import android.view.View
import com.dalvinor.nornevio.AppHost
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.ui.main.MainForValidatorActivity
import com.dalvinor.nornevio.ui.start.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LauncherTest : AppHost() {

    @Test
    fun withNoStoredUserTheLauncherOpensTheLoginScreen() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()

        val next = shadowOf(launcher).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // The launcher finishes after routing, so going back does not return to it.
        assertTrue(launcher.isFinishing)

        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.tilEmail)!!.visibility)
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.btnLogin)!!.visibility)
    }

    @Test
    fun aLoggedInValidatorIsRoutedToTheValidatorScreen() {
        logIn(role = "validator")

        // startApp builds a new launcher; the user that logIn left in the preferences is what
        // decides the route.
        val screen = startApp<Activity>()
        assertEquals(MainForValidatorActivity::class.java, screen.javaClass)
    }
}
