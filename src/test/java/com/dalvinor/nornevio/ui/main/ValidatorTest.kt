/*
 * Checks ticket check-in and the validator's profile end to end. paidTicketCodes registers a buyer
 * with a paid order and returns its ticket ids, which serve as the codes. checkIn goes from the
 * events tab through the event, the scanner and the result screen, typing the code in place of a
 * camera scan. Each test reads the result screen and then confirms what the store recorded.
 */
package com.dalvinor.nornevio.ui.main

import android.Manifest
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.dalvinor.nornevio.AppHost
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.ui.checkInEvent.BarcodeScanningActivity
import com.dalvinor.nornevio.ui.checkInEvent.CheckInEventActivity
import com.dalvinor.nornevio.ui.checkInEvent.CheckInResultActivity
import com.dalvinor.nornevio.ui.profile.checkerProfile.CheckerProfileActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.OrderLine

@RunWith(RobolectricTestRunner::class)
class ValidatorTest : AppHost() {

    /**
     * Read on each use, so it is the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** A validator logs in; the app started again opens the validator screen. */
    private fun validatorScreen(): MainForValidatorActivity {
        // The validator logs in with its own email; startApp's type comes from the return type.
        logIn(email = "val@example.com", role = "validator")
        return startApp()
    }

    /** Bob's paid order of [count] General tickets of the first event: the codes its tickets carry. */
    private fun paidTicketCodes(count: Int = 1): List<String> {
        val buyer = server.store.register("bob@example.com", "secret1", "Bob", "Lee", "Male", "user")
        // Count tickets of the first event's general type in one order.
        val order = server.store.createOrder(buyer, null, listOf(OrderLine("event-1-general", count)), "mercadopago")
        // Paid through the server here, not directly through the store.
        server.markOrderPaid(order.id)
        return order.tickets.map { it.id }
    }

    /** Events tab: taps the first event's card, scans (types) [code]; returns the result screen. */
    private fun checkIn(main: MainForValidatorActivity, code: String): CheckInResultActivity {
        var card: View? = null
        // The card lookup is repeated until the events tab has bound its first card.
        waitUntil { card = main.findViewById(R.id.cardViewContent); card != null }
        card!!.performClick()
        val event = main.opened(CheckInEventActivity::class.java)
        // The camera permission is granted before tapping scan, so no permission request appears.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        event.click(R.id.btnScan)
        val scanner = event.opened(BarcodeScanningActivity::class.java)
        // The code is typed into the scanner's field in place of a camera read.
        scanner.findViewById<EditText>(R.id.etCode)!!.setText(code)
        scanner.click(R.id.btnCheckIn)
        // The result screen is started by the scanner, so the scanner must finish first.
        waitUntil { scanner.isFinishing }
        return scanner.opened(CheckInResultActivity::class.java)
    }

    private fun CheckInResultActivity.shown(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun aValidTicketIsCheckedInAndShowsItsHolder() {
        val main = validatorScreen()
        // single fails unless the order has exactly one ticket.
        val result = checkIn(main, paidTicketCodes().single())

        assertEquals(app.getString(R.string.check_in_valid), result.shown(R.id.tvResultTitle))
        assertEquals("Bob Lee", result.shown(R.id.tvResultMessage))
        assertEquals(1, server.store.checkIns.size)
    }

    @Test
    fun eachTicketOfAnOrderIsCheckedInOnce() {
        val main = validatorScreen()
        // Three tickets are bought; only the first two are used.
        val (first, second) = paidTicketCodes(3)
        checkIn(main, first)
        // Each call starts again from the main screen's first card.
        assertEquals(app.getString(R.string.check_in_valid), checkIn(main, second).shown(R.id.tvResultTitle))
        val again = checkIn(main, first)

        assertEquals(app.getString(R.string.check_in_invalid), again.shown(R.id.tvResultTitle))
        assertEquals(app.getString(R.string.ticket_used), again.shown(R.id.tvResultMessage))
        // The rejected repeat scan is not recorded; only the two accepted codes are, in order.
        assertEquals(listOf(first, second), server.store.checkIns.map { it.code })
    }

    @Test
    fun anUnknownCodeShowsTheServersAnswer() {
        val result = checkIn(validatorScreen(), "no-such-ticket")

        assertEquals(app.getString(R.string.check_in_invalid), result.shown(R.id.tvResultTitle))
        // The message is the server's text shown as it is.
        assertEquals("Entrada no encontrada", result.shown(R.id.tvResultMessage))
    }

    @Test
    fun theHistoryTabListsTheCheckIns() {
        val main = validatorScreen()
        checkIn(main, paidTicketCodes().single())
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.navHistory

        // Matched by substring because the history row's text holds more than the first name.
        waitUntil { texts(main.window.decorView).any { it.contains("Bob") } }
        assertEquals(true, texts(main.window.decorView).contains("Festival de Verano"))
    }

    @Test
    fun theCheckerProfileShowsTheUserAndSavesANewName() {
        val main = validatorScreen()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.navProfile
        var name: TextView? = null
        waitUntil { name = main.findViewById(R.id.tvName); name?.isShown == true }
        // The name shown is the one logIn gave the account.
        assertEquals("Ana Ruiz", name!!.text.toString())
        assertEquals(true, texts(main.window.decorView).contains("val@example.com"))

        main.click(R.id.btnEdit)
        val edit = main.opened(CheckerProfileActivity::class.java)
        edit.type(R.id.tilName, "Anabel")
        edit.click(R.id.btnSave)
        // The save is proven on the back end, by the user's stored first name.
        waitUntil { server.store.users.values.single { it.email == "val@example.com" }.firstName == "Anabel" }
    }
}
