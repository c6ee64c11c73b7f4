/*
 * Robolectric tests of VelviDor, the screen from which a team leader hands out event tickets.
 * openVelviDor seeds the store with a leader, with Bob as a seller of the second event and with
 * four managed general tickets, then goes from More to VelviDor. chooseSendOption then opens the
 * send sheet and taps one option. Each test drives the screens and then checks the store through
 * held(), which pairs Bob's order count with Ana's remaining managed tickets. held() reads bob, so
 * it can only run once openVelviDor has set it.
 */
package com.dalvinor.nornevio.ui.main.more.velviDor

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalvinor.nornevio.AppHost
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.ui.dialogs.SendOptionsDialog
import com.dalvinor.nornevio.ui.dialogs.SendTicketBottomSheetDialog
import com.dalvinor.nornevio.ui.main.MainActivity
import com.dalvinor.nornevio.ui.main.more.MoreFragment
import com.dalvinor.nornevio.ui.main.more.velviDor.sendTickets.SendTicketsActivity
import com.dalvinor.nornevio.ui.purchases.selectUser.SelectUserActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.User

@RunWith(RobolectricTestRunner::class)
class VelviDorTest : AppHost() {

    /**
     * Ana's account, found by email in the in-memory store; single() throws unless exactly one
     * user has that address, so it works only after logIn has registered her.
     */
    private fun me(): User = server.store.users.values.single { it.email == "ana@example.com" }

    /**
     * Assigned in openVelviDor; reading it earlier, for example through held(), throws because it
     * is lateinit.
     */
    private lateinit var bob: User

    /**
     * Depth-first walk that lists each fragment before the fragments in its child manager, so
     * nested fragments are found as well as top-level ones.
     */
    private fun allFragments(fs: List<Fragment>): List<Fragment> =
        fs.flatMap { listOf(it) + allFragments(it.childFragmentManager.fragments) }

    private fun RecyclerView.layOut() {
        // Measures and lays out the list at a fixed 1080 by 4000 pixels so its adapter binds rows
        // and getChildAt has children to return.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    /** The tickets Bob holds and those Ana still has to hand out, read under the store's lock. */
    private fun held(): Pair<Int, Int> = synchronized(server.store) {
        // With four tickets given to Ana, sending two to Bob gives 2 to 2, and cancelling one of
        // them afterwards gives 1 to 3.
        server.store.orders.values.count { it.userId == bob.id } to server.store.managedTickets(me(), "event-2").size
    }

    /**
     * A team leader of the second event (with Bob, a seller), given four general tickets of it to hand out,
     * opens VelviDor from More; returns the main screen and VelviDor once it offers to send them.
     */
    private fun openVelviDor(): Pair<MainActivity, VelviDorFragment> {
        logIn(role = "leader")
        bob = server.store.register("bob@example.com", "secret1", "Bob", "Lee", "Male", "seller")
        // Ana and Bob are added to event-2's sellers before the app starts, so the screens find
        // both in the store on their first load.
        server.store.events["event-2"]!!.sellerIds.addAll(listOf(me().id, bob.id))
        server.store.giveTicketsToManage(me(), "event-2-general", 4)
        val main = startApp<MainActivity>()
        // Drains every activity start recorded while the main screen came up, so later
        // nextStartedActivity calls see only starts caused by the test's taps.
        while (shadowOf(main).nextStartedActivity != null) Unit
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.navMore
        var more: MoreFragment? = null
        waitUntil { more = allFragments(main.supportFragmentManager.fragments).filterIsInstance<MoreFragment>().firstOrNull(); more?.view != null }
        more!!.requireView().findViewById<View>(R.id.tvVelviDor)!!.performClick()
        var screen: VelviDorFragment? = null
        waitUntil {
            screen = main.supportFragmentManager.fragments.filterIsInstance<VelviDorFragment>().firstOrNull()
            // The fragment can exist before its content is ready; the send button turning visible
            // is taken as the sign that sending is offered.
            screen?.view != null && screen!!.binding.btnSentTickets.visibility == View.VISIBLE
        }
        return main to screen!!
    }

    /** Taps VelviDor's send button and, in the options sheet, the option [id]. */
    private fun VelviDorFragment.chooseSendOption(id: Int) {
        binding.btnSentTickets.performClick()
        var options: SendOptionsDialog? = null
        waitUntil { options = childFragmentManager.fragments.filterIsInstance<SendOptionsDialog>().firstOrNull(); options?.view != null }
        options!!.requireView().findViewById<View>(id)!!.performClick()
    }

    @Test
    fun aLeaderSendsTwoTicketsToASellerAndTakesOneBack() {
        val (main, screen) = openVelviDor()
        screen.chooseSendOption(R.id.tvSeller)

        // The team to pick from; Bob is picked.
        val pick = shadowOf(main).nextStartedActivity
        val picker = Robolectric.buildActivity(SelectUserActivity::class.java, pick).setup().get()
        val users = picker.binding.mList
        waitUntil { users.layOut(); (0 until users.childCount).any { "Bob Lee" in texts(users.getChildAt(it)) } }
        (0 until users.childCount).map { users.getChildAt(it) }.first { "Bob Lee" in texts(it) }.performClick()
        picker.binding.btnPositive.performClick()
        // The picker was built as a separate activity, so its result has to be handed back to the
        // main screen by hand for the send flow to go on.
        shadowOf(main).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        // Two of the general tickets for each picked user, then send.
        val send = main.opened(SendTicketsActivity::class.java)
        val tickets = send.containerBinding.value.ticketsList
        waitUntil { tickets.adapter != null }
        tickets.layOut()
        val plus = tickets.getChildAt(0).findViewById<View>(R.id.btnIncrease)!!
        repeat(2) { plus.performClick() }
        send.containerBinding.value.btnSend.performClick()

        waitUntil { held() == 2 to 2 }
        // Picking the event again lists the send.
        val spinner = screen.binding.spinnerEvents
        // Calls the spinner's listener directly for position 0, repeating the event selection so
        // that the screen reloads its sent list after the send.
        spinner.onItemSelectedListener!!.onItemSelected(spinner, null, 0, 0)
        val sent = screen.binding.rvSentTickets
        waitUntil { sent.layOut(); sent.childCount == 1 && texts(sent).any { it.startsWith("Bob Lee") } }

        // Unfold the send and cancel one of its pending tickets: it comes back.
        sent.getChildAt(0).performClick()
        sent.layOut()
        // The tap unfolds the row, so the outer list is laid out again before the nested ticket
        // list inside its first row can be reached and laid out.
        sent.getChildAt(0).findViewById<RecyclerView>(R.id.rvOrderTickets)!!.apply { layOut() }
            .getChildAt(0).findViewById<View>(R.id.btnCancel)!!.performClick()
        waitUntil { held() == 1 to 3 }
    }

    @Test
    fun sendingByEmailIsRefusedWithNoAddressAndThenSentToIt() {
        val (_, screen) = openVelviDor()
        screen.chooseSendOption(R.id.tvEmail)
        var sheet: SendTicketBottomSheetDialog? = null
        waitUntil { sheet = screen.childFragmentManager.fragments.filterIsInstance<SendTicketBottomSheetDialog>().firstOrNull(); sheet?.view != null }
        val view = sheet!!.requireView()
        val rows = view.findViewById<RecyclerView>(R.id.recyclerView)!!
        rows.layOut()
        rows.getChildAt(0).findViewById<View>(R.id.btnIncrease)!!.performClick()

        view.findViewById<View>(R.id.btnPositive)!!.performClick()

        val email = view.findViewById<TextInputLayout>(R.id.tilEmail)!!
        assertEquals(screen.getString(R.string.error_empty_field), email.error.toString())
        // There is no condition to wait for when checking that nothing was sent, so the test
        // sleeps briefly and then expects the store to be unchanged: Bob 0, Ana 4.
        Thread.sleep(300)
        assertEquals(0 to 4, held())

        email.editText!!.setText("bob@example.com")
        view.findViewById<View>(R.id.btnPositive)!!.performClick()
        // One tap on increase means one ticket, so Bob goes up to 1 and Ana down to 3.
        waitUntil { held() == 1 to 3 }
    }
}
