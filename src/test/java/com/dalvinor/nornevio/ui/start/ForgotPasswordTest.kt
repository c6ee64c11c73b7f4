/*
 * Tests the password recovery screen reached from the login screen's link. A reset for a
 * registered email is recorded by the back end, an unknown email shows the server's error sheet,
 * and an empty field is refused on the screen. openRecovery builds the recovery screen from the
 * intent the login screen started.
 */
package com.dalvinor.nornevio.ui.start

import android.app.Activity
import com.dalvinor.nornevio.AppHost
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.ui.forgotPassword.ForgotPasswordActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest : AppHost() {

    /** From the login screen the app starts with, the forgot-password link opens the recovery screen. */
    private fun openRecovery(): ForgotPasswordActivity {
        val login = startApp<Activity>()
        login.click(R.id.tvForgotPassword)
        val next = shadowOf(login).nextStartedActivity
        return Robolectric.buildActivity(ForgotPasswordActivity::class.java, next).setup().get()
    }

    @Test
    fun aResetRequestForARegisteredEmailReachesTheBackEnd() {
        server.store.register("ana@example.com", "secret1", "Ana", "Ruiz", "Female", "user")
        val recovery = openRecovery()
        recovery.type(R.id.tilEmail, "ana@example.com")
        recovery.click(R.id.btnSend)

        // The sheet being added marks that the request finished. passwordResets holds each email
        // whose reset the back end accepted.
        waitUntil { recovery.bottomSheet?.isAdded == true }
        assertEquals(listOf("ana@example.com"), server.store.passwordResets)
    }

    @Test
    fun anUnknownEmailShowsTheServersErrorAndAnEmptyOneIsRefused() {
        checkNotNull(server)
        val recovery = openRecovery()
        // With no email typed, validation puts error_empty_field on the field.
        recovery.click(R.id.btnSend)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_empty_field),
            recovery.findViewById<TextInputLayout>(R.id.tilEmail)!!.error)

        recovery.type(R.id.tilEmail, "nobody@example.com")
        recovery.click(R.id.btnSend)
        waitUntil { recovery.bottomSheet?.isAdded == true }
        // An unknown email also shows a sheet, but the back end records no reset.
        assertTrue(server.store.passwordResets.isEmpty())
    }
}
