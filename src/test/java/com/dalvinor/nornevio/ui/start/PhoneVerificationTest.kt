/*
 * Tests the phone verification flow under Robolectric: the first screen after login is polled
 * until it starts PhoneVerificationActivity, that activity is built from the captured intent, and
 * a number is typed and sent. One test enters a six-digit code and checks the number saved on
 * Ana's back end record. The other gives the same number to another user first, and checks that
 * the flow stops at the error sheet with nothing saved.
 */
package com.dalvinor.nornevio.ui.start

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import com.dalvinor.nornevio.AppHost
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.ui.start.verification.PhoneVerificationActivity
import com.dalvinor.nornevio.ui.start.verification.steps.CodeVerificationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PhoneVerificationTest : AppHost() {

    /**
     * single throws unless exactly one stored user has this email, so a duplicate or missing
     * account fails the test at once.
     */
    private fun me() = stored { users.values.single { it.email == "ana@example.com" } }

    /** A user without a phone number logs in: the main screen opens the phone verification; the number is sent. */
    private fun sendNumber(number: String): PhoneVerificationActivity {
        logIn()
        val main = startApp<Activity>()
        var next: Intent? = null
        // nextStartedActivity hands out each started intent only once, so the loop keeps the last
        // one read and ends only when it names PhoneVerificationActivity.
        waitUntil { next = shadowOf(main).nextStartedActivity; next?.component?.className == PhoneVerificationActivity::class.java.name }
        // Robolectric does not start the next activity itself; building it from the captured
        // intent keeps whatever extras the main screen put in it.
        val screen = Robolectric.buildActivity(PhoneVerificationActivity::class.java, next).setup().get()
        screen.findViewById<EditText>(R.id.phoneEditText)!!.setText(number)
        screen.click(R.id.btnNext)
        return screen
    }

    @Test
    fun theCodeStepSavesTheVerifiedNumberOnTheProfile() {
        val screen = sendNumber("1155550000")
        waitUntil { screen.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is CodeVerificationFragment }
        // Box i gets digit i + 1, so the six boxes spell 123456.
        listOf(R.id.etCode1, R.id.etCode2, R.id.etCode3, R.id.etCode4, R.id.etCode5, R.id.etCode6)
            .forEachIndexed { i, id -> screen.findViewById<EditText>(id)!!.setText("${i + 1}") }
        screen.click(R.id.btnContinue)

        waitUntil { screen.isFinishing }
        // Argentina, the country the picker starts on.
        assertTrue(me().phoneNumber!!.matches(Regex("\\+54\\d* 1155550000")))
    }

    @Test
    fun aNumberAnotherUserHasIsRefusedByTheBackEnd() {
        // Bob already holds this national number under +54, the prefix the picker starts on, so
        // sending it again is a clash.
        server.store.register("bob@example.com", "secret1", "Bob", "Lee", "Male", "user").phoneNumber = "+54 1155550000"
        val screen = sendNumber("1155550000")

        waitUntil { screen.bottomSheet?.isAdded == true }
        assertEquals(false, screen.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is CodeVerificationFragment)
        assertNull(me().phoneNumber)
    }
}
