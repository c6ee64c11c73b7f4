package com.dalvinor.nornevio.ui.purchases

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.purchasedetail.DetailPurchaseItem
import com.dalvinor.nornevio.AppHost
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.ui.purchases.detail.PurchaseDetailActivity
import com.dalvinor.nornevio.ui.purchases.home.HomePurchasesFragment
import com.dalvinor.nornevio.ui.purchases.order.MyPurchasedOrderFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.OrderLine

@RunWith(RobolectricTestRunner::class)
class PurchasesTest : AppHost() {

    /** Logs in with one paid order of two General tickets of the first event; opens the purchases from the main toolbar. */
    private fun openPurchases(): PurchasesActivity {
        logIn()
        val me = server.store.users.values.single()
        val order = server.store.createOrder(me, null, listOf(OrderLine("event-1-general", 2)), "mercado_pago")
        server.markOrderPaid(order.id)
        val main = startApp<Activity>()
        main.click(R.id.btnMyTickets)
        var next: Intent? = null
        waitUntil { next = shadowOf(main).nextStartedActivity; next != null && next!!.component!!.className == PurchasesActivity::class.java.name }
        return Robolectric.buildActivity(PurchasesActivity::class.java, next).setup().get()
    }

    private fun PurchasesActivity.screen(): Fragment =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun View.withText(text: String): View =
        if (this is android.widget.TextView && this.text.toString() == text) this
        else (this as ViewGroup).let { g -> (0 until g.childCount).firstNotNullOf { runCatching { g.getChildAt(it).withText(text) }.getOrNull() } }

    private fun RecyclerView.rows(): List<View> = (0 until childCount).map { getChildAt(it) }

    /** The purchases list with its month expanded. */
    private fun openList(): HomePurchasesFragment {
        val home = openPurchases().screen() as HomePurchasesFragment
        val list = home.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        waitUntil { list.rows().isNotEmpty() }
        list.rows()[0].findViewById<View>(R.id.headerContainer)!!.performClick()
        waitUntil { list.rows().size > 1 }
        return home
    }

    @Test
    fun thePurchasesListShowsUpcomingEventsAndTheFinishedTabFiltersThem() {
        val home = openList()
        assertTrue(texts(home.requireView()).contains("Festival de Verano"))

        home.requireView().findViewById<View>(R.id.finishedButton)!!.performClick()
        waitUntil { texts(home.requireView()).contains(home.getString(R.string.k2_no_purchases)) }
    }

    /** From the purchases list: the event's orders, then the paid order's detail. */
    private fun openDetail(): PurchaseDetailActivity {
        val home = openList()
        home.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.rows()[1].performClick()
        val purchases = home.requireActivity() as PurchasesActivity
        waitUntil { purchases.screen() is MyPurchasedOrderFragment && purchases.screen().view != null }
        val orders = purchases.screen().requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        waitUntil { orders.rows().isNotEmpty() }
        orders.rows()[0].withText(purchases.getString(R.string.see_tickets)).performClick()
        var next: Intent? = null
        waitUntil { next = shadowOf(purchases).nextStartedActivity; next?.component?.className == PurchaseDetailActivity::class.java.name }
        return Robolectric.buildActivity(PurchaseDetailActivity::class.java, next).setup().get()
    }

    @Test
    fun aPaidOrderOpensFromItsEventsOrdersWithItsTickets() {
        val detail = openDetail()
        waitUntil { detail.viewModel.result.value is Resource.Success }

        val shown = texts(detail.window.decorView)
        assertTrue(shown.containsAll(listOf("General", "Ver ticket", "$10.000", "$11.000,00")))
    }

    @Test
    fun aTicketSentByEmailReachesTheServerAndShowsAsSent() {
        val detail = openDetail()
        waitUntil { detail.viewModel.result.value is Resource.Success }
        detail.findViewById<View>(R.id.btnSend)!!.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val sheet = detail.supportFragmentManager.fragments.last().requireView()
        sheet.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilEmail)!!.editText!!.setText("amigo@example.com")
        sheet.findViewById<View>(R.id.btnPositive)!!.performClick()

        waitUntil { detail.viewModel.tickets.value.orEmpty().any { it is DetailPurchaseItem.SentTickets } }
        assertEquals("amigo@example.com", server.store.ticketSends.values.single().first)
    }
}
