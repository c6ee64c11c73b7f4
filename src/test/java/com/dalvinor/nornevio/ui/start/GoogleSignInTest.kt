/*
 * Exercises Google sign-in from the login screen without a real account. The test answers the
 * sign-in request the screen starts with a result intent it builds itself, then checks the user
 * the back end creates and the one stored in AppPreferences. A null result plays a cancelled
 * sign-in.
 */
package com.dalvinor.nornevio.ui.start

import android.app.Activity
import android.content.Intent
import com.dalvinor.nornevio.AppHost
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.local.AppPreferences
import com.google.android.gms.auth.api.signin.GoogleSignIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GoogleSignInTest : AppHost() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** Taps Google on the login screen and answers the sign-in screen it opens with [result]. */
    private fun signInWithGoogle(result: Intent?): LoginActivity {
        checkNotNull(server)
        val login = startApp<LoginActivity>()
        login.click(R.id.btnGoogle)
        val request = shadowOf(login).nextStartedActivityForResult
        // The recorded request must carry Google's sign-in action. The result is then delivered as
        // RESULT_OK even when the intent is null.
        assertEquals(GoogleSignIn.ACTION_SIGN_IN, request.intent.action)
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, result)
        return login
    }

    @Test
    fun aChosenGoogleAccountSignsInOnTheBackEnd() {
        // The email and the idToken sent are the same value, and the stored user is later found by
        // a googleId equal to it.
        signInWithGoogle(Intent().putExtra("email", "gus@gmail.com").putExtra("idToken", "gus@gmail.com"))

        waitUntil { AppPreferences.getUser(app) != null }
        val user = stored { users.values.single { it.googleId == "gus@gmail.com" } }
        assertEquals(user.id, AppPreferences.getUser(app)!!.id)
    }

    @Test
    fun aCancelledGoogleSignInShowsTheErrorSheet() {
        val login = signInWithGoogle(null)

        // A null result leads to the error sheet, and no user is stored.
        waitUntil { login.bottomSheet?.isAdded == true }
        assertNull(AppPreferences.getUser(app))
    }
}
