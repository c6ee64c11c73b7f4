/*
 * Tests the sign-up screen, reached through the link on the app's first screen. A successful
 * sign-up is checked on both sides: the back end record and the user in AppPreferences must share
 * one id. An email that is already registered must end at the error sheet, with no local user and
 * still one record. Invalid fields must show errors on their own TextInputLayout, and no user may
 * be created.
 */
package com.dalvinor.nornevio.ui.start

import android.app.Activity
import com.dalvinor.nornevio.AppHost
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.local.AppPreferences
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignUpTest : AppHost() {

    /**
     * A getter, so each use reads the current Robolectric application rather than one captured
     * when the test object was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** From the login screen the app starts with, the sign-up link opens the sign-up screen. */
    private fun openSignUp(): SignUpActivity {
        val login = startApp<Activity>()
        login.click(R.id.goToSignUp)
        // Read straight after the click with no polling, so the link must start the activity
        // within the click itself; otherwise next is null and the test fails.
        val next = shadowOf(login).nextStartedActivity
        assertEquals(SignUpActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(SignUpActivity::class.java, next).setup().get()
    }

    /**
     * repeat defaults to password, so the two fields disagree only when a test passes a different
     * repeat.
     */
    private fun SignUpActivity.fill(email: String, password: String = "secret1", repeat: String = password) {
        type(R.id.tilEmail, email)
        type(R.id.tilName, "Lia")
        type(R.id.tilLastName, "Mora")
        type(R.id.tilPassword, password)
        type(R.id.tilRepeatPassword, repeat)
    }

    @Test
    fun signingUpRegistersTheUserOnTheBackEndAndLogsThemIn() {
        checkNotNull(server) // the back end runs before the app starts
        val signUp = openSignUp()
        signUp.fill("lia@example.com")
        signUp.click(R.id.button)

        // A user appearing in AppPreferences is the sign that sign-up finished; the back end
        // record is read only after that.
        waitUntil { AppPreferences.getUser(app) != null }
        val user = stored { users.values.single { it.email == "lia@example.com" } }
        assertEquals("Lia", user.firstName)
        assertEquals("Mora", user.lastName)
        assertEquals(user.id, AppPreferences.getUser(app)!!.id)
    }

    @Test
    fun anEmailAlreadyRegisteredShowsTheErrorSheetAndStoresNoUser() {
        server.store.register("lia@example.com", "other12", "Lia", "Mora", "Female", "user")
        val signUp = openSignUp()
        signUp.fill("lia@example.com")
        signUp.click(R.id.button)

        waitUntil { signUp.bottomSheet?.isAdded == true }
        assertNull(AppPreferences.getUser(app))
        // Still exactly one record with this email, the one registered before the screen opened,
        // so the form added no second one.
        assertEquals(1, stored { users.values.count { it.email == "lia@example.com" } })
    }

    @Test
    fun theFormChecksAreShownAndNothingIsSent() {
        checkNotNull(server) // the back end runs before the app starts
        val signUp = openSignUp()
        signUp.fill("not-an-email", password = "secret1", repeat = "secret2")
        // A single space replaces the name that fill typed, and the assertion below expects it to
        // count as an empty field.
        signUp.type(R.id.tilName, " ")
        signUp.click(R.id.button)

        fun error(id: Int) = signUp.findViewById<TextInputLayout>(id)!!.error
        assertEquals(app.getString(R.string.error_invalid_email), error(R.id.tilEmail))
        assertEquals(app.getString(R.string.error_empty_field), error(R.id.tilName))
        // The last name was filled with Mora, so it has no error; errors are set per field, not on
        // all of them.
        assertNull(error(R.id.tilLastName))
        assertEquals(app.getString(R.string.error_repeat_password), error(R.id.tilRepeatPassword))
        // An empty store shows that the invalid form was never sent.
        assertEquals(0, stored { users.size })
    }
}
