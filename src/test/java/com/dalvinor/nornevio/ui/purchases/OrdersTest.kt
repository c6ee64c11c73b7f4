/*
 * Tests of the purchases area: the monthly list, an event's order screen, the ticket detail, the
 * ticket sheet with its QR page, minting, choosing a main ticket, sending tickets by email, and
 * splitting tickets among followed users. paidOrder creates and pays an order on the server before
 * the app starts, and purchases, orderScreen, orderDetail and ticketSheet build on each other,
 * each waiting for the views the next step taps. follow turns the intent an activity recorded into
 * a running activity, and all finds views by id across the whole tree, since list rows repeat the
 * same ids.
 */
package com.dalvinor.nornevio.ui.purchases

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.dalvinor.nornevio.AppHost
import com.dalvinor.nornevio.R
import org.junit.Assert.assertTrue
import androidx.lifecycle.ViewModelProvider
import app.profile.ProfileViewModel
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.remote.ServerTimeResponse
import org.junit.Assert.assertEquals
import com.dalvinor.nornevio.ui.dialogs.SendOneTicketBottomSheetDialog
import android.widget.CheckBox
import android.widget.ImageView
import com.google.android.material.textfield.TextInputLayout
import com.dalvinor.nornevio.ui.dialogs.MintSheetDialog
import com.dalvinor.nornevio.ui.dialogs.MintSuccessSheetDialog
import com.dalvinor.nornevio.ui.dialogs.TicketBottomSheetDialog
import com.dalvinor.nornevio.ui.purchases.detail.PurchaseDetailActivity
import org.junit.Test
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dalvinor.nornevio.ui.purchases.order.dialog.SendToDialog
import com.dalvinor.nornevio.ui.purchases.searchUsers.SelectUsersFragment
import server.User
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Order
import server.OrderLine

@RunWith(RobolectricTestRunner::class)
class OrdersTest : AppHost() {

    /** Every view of [root] with [id], in layout order. */
    private fun <T : View> all(root: View, id: Int): List<T> {
        val out = ArrayList<T>()
        fun walk(v: View) {
            @Suppress("UNCHECKED_CAST")
            if (v.id == id) out.add(v as T)
            // Visits the tree depth first, each parent before its children. The cast to T is
            // unchecked, so a wrong T only fails when the caller uses an element.
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** Opens the screen [from] started (the main screen's phone check aside). */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> follow(from: Activity): T {
        var next: Intent? = null
        // Each call to nextStartedActivity removes the intent it returns, so verification screens
        // are skipped and dropped. An intent without a component would throw here.
        waitUntil { next = shadowOf(from).nextStartedActivity; next != null && !next!!.component!!.className.contains("Verification") }
        // setup() takes the new activity through create, start and resume so its views exist when
        // the caller looks for them.
        return Robolectric.buildActivity(Class.forName(next!!.component!!.className) as Class<T>, next).setup().get()
    }

    /** The logged-in user's paid order of [tickets] General tickets of the first event. */
    private fun paidOrder(tickets: Int = 1): Order {
        val me = stored { users.values.single { it.email == "ana@example.com" } }
        // No seller is given, and the order line buys the requested count of the General ticket.
        val order = server.store.createOrder(me, null, listOf(OrderLine("event-1-general", tickets)), "mercadopago")
        // The order is marked paid so that it counts as a purchase on the list.
        server.markOrderPaid(order.id)
        return order
    }

    /** Logs in, buys, opens the purchases screen from the main toolbar. */
    private fun purchases(tickets: Int = 1): PurchasesActivity {
        logIn()
        paidOrder(tickets)
        val main = startApp<Activity>()
        main.click(R.id.btnMyTickets)
        return follow(main)
    }

    private fun shown(a: Activity) = texts(a.window.decorView)

    /** Opens the first event of the purchases list, then its order screen. */
    private fun orderScreen(tickets: Int = 1): PurchasesActivity {
        val screen = purchases(tickets)
        waitUntil { all<View>(screen.window.decorView, R.id.headerContainer).isNotEmpty() }
        // Tapping the first month header expands it so its event rows are laid out.
        all<View>(screen.window.decorView, R.id.headerContainer)[0].performClick()
        waitUntil { all<View>(screen.window.decorView, R.id.tvTicketTitle).isNotEmpty() }
        (all<View>(screen.window.decorView, R.id.tvTicketTitle)[0].parent.parent as View).let {
            var row = it
            // The click listener sits on a container a varying number of levels above the title,
            // so this climbs to the nearest ancestor that has one.
            while (!row.hasOnClickListeners()) row = row.parent as View
            row.performClick()
        }
        // The order screen is ready once a see-ticket button exists.
        waitUntil { all<View>(screen.window.decorView, R.id.btnSeeTicket).isNotEmpty() }
        return screen
    }

    /** Opens the first order's tickets from the order [screen]. */
    private fun orderDetail(screen: PurchasesActivity = orderScreen()): PurchaseDetailActivity {
        all<View>(screen.window.decorView, R.id.btnSeeTicket)[0].performClick()
        val detail = follow<PurchaseDetailActivity>(screen)
        // The detail is ready once at least one ticket name row is laid out.
        waitUntil { all<View>(detail.window.decorView, R.id.tvTicketName).isNotEmpty() }
        return detail
    }

    @Test
    fun thePurchasesListShowsTheMonthAndItsEvent() {
        val screen = purchases()
        waitUntil { all<View>(screen.window.decorView, R.id.headerContainer).isNotEmpty() }
        all<View>(screen.window.decorView, R.id.headerContainer)[0].performClick()
        waitUntil { shown(screen).contains("Festival de Verano") }
    }

    @Test
    fun anEventsOrderOpensItsTickets() {
        val detail = orderDetail()
        assertTrue(shown(detail).contains("General"))
        assertTrue(shown(detail).contains("Av. del Libertador 7000"))
        assertTrue(shown(detail).contains(detail.getString(R.string.mercado_pago)))
    }

    /** The sheet of type [T] shown over [a], once it has its view. */
    private inline fun <reified T : androidx.fragment.app.DialogFragment> sheet(a: androidx.fragment.app.FragmentActivity): T {
        var found: T? = null
        // lastOrNull takes the most recently added sheet of that type, and takeIf waits until it
        // has a view.
        waitUntil { found = a.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()?.takeIf { it.view != null }; found != null }
        return found!!
    }

    /** The detail's first ticket: its see-ticket button opens the ticket sheet. */
    private fun ticketSheet(detail: PurchaseDetailActivity): TicketBottomSheetDialog {
        all<View>(detail.window.decorView, R.id.btnSeeTicket)[0].performClick()
        return sheet(detail)
    }

    /** The QR page shows the ticket and gets the server time its code is drawn for. */
    @Test
    fun aTicketsQrPageShowsTheTicketAndTheServerTime() {
        val ticket = ticketSheet(orderDetail())
        // Page 1 of the ticket sheet's pager is the QR page.
        ticket.binding!!.viewPager.currentItem = 1
        waitUntil { ticket.qrFragment?.view?.let { texts(it).contains("General") } == true }
        // Reads the ProfileViewModel held for the QR fragment; its updateState is expected to
        // carry the server time.
        val time = ViewModelProvider(ticket.qrFragment!!)[ProfileViewModel::class.java].updateState
        // The safe casts make a loading, failed or date-less state keep the loop polling instead
        // of throwing.
        waitUntil { ((time.value as? Resource.Success<*>)?.data as? ServerTimeResponse)?.date != null }
    }

    @Test
    fun aTicketIsMintedAndTheSuccessSheetShows() {
        val detail = orderDetail()
        val nft = ticketSheet(detail).requireView()
        waitUntil { all<View>(nft, R.id.btnMint).isNotEmpty() }
        all<View>(nft, R.id.btnMint)[0].performClick()
        val mint = sheet<MintSheetDialog>(detail).requireView()
        all<TextInputLayout>(mint, R.id.tilAddress)[0].editText!!.setText("0xabc")
        all<View>(mint, R.id.btnMint)[0].performClick()
        sheet<MintSuccessSheetDialog>(detail)
        // The minted ticket's stored hash has to be hex-prefixed.
        assertTrue(stored { ticketStates.values.single() }.hash!!.startsWith("0x"))
    }

    @Test
    fun mintingWithoutAnAddressShowsTheServersError() {
        val detail = orderDetail()
        val nft = ticketSheet(detail).requireView()
        waitUntil { all<View>(nft, R.id.btnMint).isNotEmpty() }
        all<View>(nft, R.id.btnMint)[0].performClick()
        val mint = sheet<MintSheetDialog>(detail).requireView()
        // Minting with the address field left empty.
        all<View>(mint, R.id.btnMint)[0].performClick()
        waitUntil { all<TextInputLayout>(mint, R.id.tilAddress)[0].error != null }
    }

    @Test
    fun aTicketIsMadeTheMainTicket() {
        val nft = ticketSheet(orderDetail()).requireView()
        waitUntil { all<View>(nft, R.id.cbUseAsMainTicket).isNotEmpty() }
        // Setting isChecked fires the box's change listener without a click.
        all<CheckBox>(nft, R.id.cbUseAsMainTicket)[0].isChecked = true
        waitUntil { server.store.ticketStates.values.any { it.isMain } }
    }

    /** The detail's first ticket sent to [email] through its send sheet; returns the sheet. */
    private fun sendByEmail(detail: PurchaseDetailActivity, email: String): SendOneTicketBottomSheetDialog {
        all<View>(detail.window.decorView, R.id.btnSend)[0].performClick()
        val send = sheet<SendOneTicketBottomSheetDialog>(detail)
        all<TextInputLayout>(send.requireView(), R.id.tilEmail)[0].editText!!.setText(email)
        all<View>(send.requireView(), R.id.btnPositive)[0].performClick()
        return send
    }

    @Test
    fun aTicketIsSentByEmailAndTheSendIsCancelled() {
        val detail = orderDetail()
        sendByEmail(detail, "eva@example.com")
        waitUntil { shown(detail).contains("eva@example.com") }
        // The store records the recipient as soon as the detail shows it.
        assertEquals("eva@example.com", stored { ticketStates.values.single() }.email)

        // Only the visible cancel button is tapped, since every row has one.
        all<View>(detail.window.decorView, R.id.btnCancel).first { it.isShown }.performClick()
        waitUntil { all<View>(detail.window.decorView, R.id.btnSend).any { it.isShown } }
        // After cancelling, the ticket no longer has a sender.
        assertEquals(null, stored { ticketStates.values.single() }.sentBy)
    }

    @Test
    fun eachTicketOfAnOrderIsSentOnItsOwn() {
        val screen = orderScreen(tickets = 3)
        // The order screen's total line is the formatted string for 3 General tickets.
        assertTrue(shown(screen).contains(screen.getString(R.string.ticket_type_total, "General", 3)))
        val detail = orderDetail(screen)
        // Three tickets bought means three name rows in the detail.
        waitUntil { all<View>(detail.window.decorView, R.id.tvTicketName).size == 3 }

        sendByEmail(detail, "eva@example.com")
        waitUntil { shown(detail).contains("eva@example.com") }
        val ana = stored { users.values.single { it.email == "ana@example.com" } }
        // Sending one of three leaves 2 unsent.
        assertEquals(2, stored { unsentTickets(ana).size })
        assertEquals(listOf("eva@example.com"), stored { ticketStates.values.mapNotNull { it.email } })
    }

    @Test
    fun sendingWithoutAnEmailShowsTheServersError() {
        val send = sendByEmail(orderDetail(), "")
        waitUntil { all<TextInputLayout>(send.requireView(), R.id.tilEmail)[0].error != null }
    }

    @Test
    fun theFinishedTabHasNoPurchases() {
        val screen = purchases()
        waitUntil { all<View>(screen.window.decorView, R.id.headerContainer).isNotEmpty() }
        screen.click(R.id.finishedButton)
        waitUntil { shown(screen).contains(screen.getString(R.string.k2_no_purchases)) }
        assertTrue(all<View>(screen.window.decorView, R.id.headerContainer).none { it.isShown })
    }

    /** Users Ana follows, signed up with these first names. */
    private fun followed(vararg names: String): List<User> = names.map { name ->
        server.store.register("${name.lowercase()}@example.com", "secret1", name, "Gil", "Female", "user").also {
            // Each new user is followed by the logged-in user, so they appear as sendable
            // recipients.
            server.store.follow(server.store.users.values.single { u -> u.email == "ana@example.com" }, it.id)
        }
    }

    /**
     * On the order screen: the add button's sheet, its bombers choice, then on the users screen the
     * users named [names] (once the sendable tickets are known) and Next; returns the nav host.
     */
    private fun pickUsers(screen: PurchasesActivity, vararg names: String): Fragment {
        screen.click(R.id.btnAdd)
        // The order flow runs inside this nav host, so the sheet and later screens are its
        // children.
        val host = screen.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        var sheet: SendToDialog? = null
        waitUntil { sheet = host.childFragmentManager.fragments.filterIsInstance<SendToDialog>().firstOrNull()?.takeIf { it.view != null }; sheet != null }
        // The bombers option leads on to the users screen.
        sheet!!.requireView().findViewById<View>(R.id.tvSendToBombers)!!.performClick()
        val rows = { all<TextView>(screen.window.decorView, R.id.tvName) }
        // Ready once there is exactly one row per requested name and the sendable tickets have
        // loaded.
        waitUntil { rows().size == names.size && host.childFragmentManager.fragments.filterIsInstance<SelectUsersFragment>().single().availableTickets != null }
        // Rows are matched by the start of their name, and the row's parent takes the tap; a
        // duplicate prefix would make single throw.
        for (name in names) (rows().single { it.text.startsWith(name) }.parent as View).performClick()
        screen.click(R.id.btnPositive)
        return host
    }

    @Test
    fun twoOfThreeTicketsAreSentToTwoFollowedUsers() {
        val screen = orderScreen(tickets = 3)
        // The users are created after the order screen opens but before the users screen loads, so
        // they are in its list.
        val (bea, cyd) = followed("Bea", "Cyd")
        val host = pickUsers(screen, "Bea", "Cyd")
        waitUntil { all<View>(screen.window.decorView, R.id.btnIncrease).isNotEmpty() }
        all<View>(screen.window.decorView, R.id.btnIncrease)[0].performClick()
        screen.click(R.id.tvResumeBtn)
        // Tapping positive is only safe once the resume destination is current and its view
        // exists.
        waitUntil { host.findNavController().currentDestination?.id == R.id.resumeFragment && host.childFragmentManager.primaryNavigationFragment?.view != null }
        screen.click(R.id.btnPositive)
        waitUntil { screen.isFinishing }
        val ana = stored { users.values.single { it.email == "ana@example.com" } }
        // Sums ticket quantities per owner across all orders: with three tickets, each of the two
        // recipients holds 1 and the buyer keeps 1.
        val held = stored { orders.values.groupBy { it.userId }.mapValues { (_, o) -> o.sumOf { it.quantity } } }
        assertEquals(mapOf(ana.id to 1, bea.id to 1, cyd.id to 1), held)
    }

    @Test
    fun choosingMoreUsersThanTicketsShowsTheWarning() {
        val screen = orderScreen(tickets = 1)
        followed("Bea", "Cyd")
        val host = pickUsers(screen, "Bea", "Cyd")
        // One ticket for two chosen users triggers the warning.
        waitUntil { shown(screen).contains(screen.getString(R.string.tickets_users_selected_warning)) }
        // The flow stays on the users screen instead of moving on.
        assertEquals(R.id.selectUsersFragment, host.findNavController().currentDestination?.id)
    }
}
