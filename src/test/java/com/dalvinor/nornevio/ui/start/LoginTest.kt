/*
 * Covers logging in by email. A successful login stores the user with an access token and opens
 * the top-artists picker, a wrong password shows the error sheet and stores nothing, and malformed
 * or empty fields are refused on the screen. logIn from the base class returns the intent started
 * after the login, which the first test reads.
 */
package com.dalvinor.nornevio.ui.start

import com.dalvinor.nornevio.AppHost
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.ui.profile.selectTopArtist.SelectTopArtistActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoginTest : AppHost() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun loggingInStoresTheUserAndOpensTheTopArtistsPicker() {
        val next = logIn(email = "ana@example.com")

        assertEquals(SelectTopArtistActivity::class.java.name, next.component!!.className)
        val user = AppPreferences.getUser(app)!!
        assertEquals("ana@example.com", user.email)
        // The stored user must carry a non-blank access token, not only the email.
        assertFalse(user.accessToken.isNullOrBlank())
    }

    @Test
    fun aWrongPasswordShowsTheErrorSheetAndStoresNoUser() {
        // The account exists, so the failure can come only from the password.
        server.store.register("ana@example.com", "secret1", "Ana", "Ruiz", "Female", "user")
        val login = startApp<LoginActivity>()
        login.type(R.id.tilEmail, "ana@example.com")
        login.type(R.id.tilPassword, "wrong")
        login.click(R.id.btnLogin)

        waitUntil { login.bottomSheet?.isAdded == true }
        assertNull(AppPreferences.getUser(app))
    }

    @Test
    fun emptyOrMalformedFieldsAreRefusedOnTheScreen() {
        val login = startApp<LoginActivity>()
        // The password is left empty, so one tap yields both errors: an invalid email and an empty
        // field.
        login.type(R.id.tilEmail, "not-an-email")
        login.click(R.id.btnLogin)

        assertEquals(app.getString(R.string.error_invalid_email), login.findViewById<TextInputLayout>(R.id.tilEmail)!!.error)
        assertEquals(app.getString(R.string.error_empty_field), login.findViewById<TextInputLayout>(R.id.tilPassword)!!.error)
        assertNotNull(login)
    }
}
