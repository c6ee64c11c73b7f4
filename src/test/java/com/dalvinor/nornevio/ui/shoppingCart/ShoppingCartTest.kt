/*
 * Drives the path from an event to the cart and on to payment, checking quantities, prices, the
 * service fee and the orders the back end in `server` stores. Each test starts with openCart. It
 * logs in and opens an event detail, either by tapping Buy on the main screen or by the event's
 * id, then adds General tickets and opens the cart the detail starts. placeOrder builds on it with
 * finishWithDni to reach the pending cart. No screen starts on its own here: follow takes the next
 * intent recorded on the caller's shadow and builds that activity, so the steps must run in this
 * order. Prices are read as formatted strings such as "$10.000,00".
 */
package com.dalvinor.nornevio.ui.shoppingCart

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalvinor.nornevio.AppHost
import com.dalvinor.nornevio.R
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.dalvinor.nornevio.ui.eventDetail.EventDetailActivity
import events.EventIntents
import org.robolectric.android.controller.ActivityController
import android.os.Looper
import java.time.Duration
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.ui.purchases.successfully.PurchaseSuccessfullyActivity
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShoppingCartTest : AppHost() {

    /** Every view of the screen with [id], in layout order (ticket rows repeat their ids). */
    private fun <T : View> Activity.all(id: Int): List<T> {
        // The walk is depth-first from the decor view and adds parents before their children, so
        // the results follow layout order. The tests read index 0 as the General row and index 1
        // as the VIP row.
        val out = ArrayList<T>()
        fun walk(v: View) {
            // The cast to T is unchecked, so asking for a TextView on an id that holds a plain
            // View fails only where the element is used, not here.
            @Suppress("UNCHECKED_CAST")
            if (v.id == id) out.add(v as T)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(window.decorView)
        return out
    }

    /** Opens the screen [from] started (the main screen's phone check aside). */
    @Suppress("UNCHECKED_CAST")
    private fun follow(from: Activity): Activity {
        var next: Intent? = null
        // The block reassigns next on every try, and each read removes that intent from the queue.
        // Intents whose class name contains "Verification" are therefore dropped, and the loop
        // goes on to the following one until another screen turns up.
        waitUntil { next = shadowOf(from).nextStartedActivity; next != null && !next!!.component!!.className.contains("Verification") }
        // The class is loaded from the intent's component name. The same intent is passed so the
        // new screen sees the extras the caller set, and setup() takes the screen through create,
        // start and resume.
        return Robolectric.buildActivity(Class.forName(next!!.component!!.className) as Class<Activity>, next).setup().get()
    }

    /**
     * Log in, open the first upcoming event from the main screen (or by its id, as notifications
     * and links do, when [byId]), pick [general] General tickets and buy.
     */
    private fun openCart(general: Int, byId: Boolean = false): ShoppingCartActivity {
        logIn()
        val main = startApp<Activity>()
        // With byId the detail is built straight from EventIntents.newIntent for "event-1".
        // Otherwise the test waits until the main screen shows Buy buttons and taps the first one.
        val detail = if (byId) Robolectric.buildActivity(EventDetailActivity::class.java, EventIntents.newIntent(main, "event-1")).setup().get() else {
            waitUntil { main.all<View>(R.id.btnBuy).isNotEmpty() }
            main.all<View>(R.id.btnBuy)[0].performClick()
            follow(main)
        }
        // The test waits until an increase button exists before tapping. Index 0 is the first
        // ticket type, tapped once for each requested General ticket.
        waitUntil { detail.all<View>(R.id.btnIncrease).isNotEmpty() }
        repeat(general) { detail.all<View>(R.id.btnIncrease)[0].performClick() }
        detail.all<View>(R.id.buyButton)[0].performClick()
        return follow(detail) as ShoppingCartActivity
    }

    @Test
    fun ticketsChosenOnTheEventShowInTheCartWithTheirSubtotal() {
        val cart = openCart(general = 2)

        // Only the first two rows are compared: General holds the 2 chosen on the detail, and the
        // second type is still 0. A subtotal of $10.000,00 for two tickets means $5.000,00 each,
        // which matches the one-ticket subtotal in the waiting-room test.
        assertEquals(listOf("2", "0"), cart.all<TextView>(R.id.tvQuantity).take(2).map { it.text.toString() })
        assertEquals("$10.000,00", cart.findViewById<TextView>(R.id.tvSubtotal)!!.text.toString())
        assertTrue(cart.findViewById<View>(R.id.btnFinishPurchase)!!.isEnabled)
    }

    @Test
    fun moreTicketsThanTheTypeAllowsByOrderCannotBeBought() {
        val cart = openCart(general = 1)
        // VIP allows 4 by order on the stand-in.
        repeat(5) { cart.all<View>(R.id.btnIncrease)[1].performClick() }
        // Idling the main looper runs the work the five taps posted before the quantity is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val vip = cart.all<TextView>(R.id.tvQuantity)[1].text.toString().toInt()
        // Either outcome passes: the cart caps VIP at 4, or it lets the count go past 4 and
        // disables the finish button. The next line states the same rule from the other side.
        assertTrue("VIP quantity $vip", vip <= 4 || !cart.findViewById<View>(R.id.btnFinishPurchase)!!.isEnabled)
        assertFalse(vip > 4 && cart.findViewById<View>(R.id.btnFinishPurchase)!!.isEnabled)
    }

    @Test
    fun theServiceFeeIsAddedToTheTotal() {
        val cart = openCart(general = 2)
        // The fee text is filled in apart from the subtotal, so the test waits for "$1.000,00"
        // before reading the total: $10.000,00 of tickets plus $1.000,00 of fee gives $11.000,00.
        waitUntil { cart.findViewById<TextView>(R.id.tvServiceAmount)!!.text.toString() == "$1.000,00" }

        assertEquals("$11.000,00", cart.findViewById<TextView>(R.id.tvTotal)!!.text.toString())
    }

    @Test
    fun anEventWithAWaitingRoomOpensTheCartOnceTheQueueLetsThrough() {
        // Setting both queue fields on the stored event gives it a waiting room. The cart is then
        // opened by id, the path that notifications and links take.
        server.store.events["event-1"]!!.apply { queueCustomerId = "nornevio"; queueEventAlias = "festival" }
        val cart = openCart(general = 1, byId = true)
        // The queue-it stand-in has no waiting room active: the cart reloads the event and goes on.
        waitUntil { cart.checkoutViewModel.eventDetail.value is Resource.Success }

        // The reloaded event carries the alias set above, and its single General ticket shows the
        // $5.000,00 subtotal.
        assertEquals("festival", cart.event.queueEventAlias)
        assertEquals("$5.000,00", cart.findViewById<TextView>(R.id.tvSubtotal)!!.text.toString())
    }

    /** Finishes the purchase on [cart], giving the DNI it asks for first. */
    private fun finishWithDni(cart: ShoppingCartActivity) {
        // The back office publishes the current app version, which the payment checks first.
        FirebaseFirestore.getInstance().collection("app_versions").document("android").set(mapOf("version" to 1200))
        // Waiting for a non-zero service fee ensures the finish tap works with a computed total.
        waitUntil { cart.findViewById<TextView>(R.id.tvServiceAmount)!!.text.toString() != "$0,00" }
        cart.click(R.id.btnFinishPurchase)
        shadowOf(Looper.getMainLooper()).idle()
        // The last fragment added is taken as the sheet asking for the DNI. Its positive button
        // starts the DNI screen, which follow then opens.
        cart.supportFragmentManager.fragments.last().requireView().findViewById<View>(R.id.btnPositive)!!.performClick()
        val addDni = follow(cart)
        addDni.type(R.id.inputLayout, "30111222")
        addDni.click(R.id.button)
        // The DNI screen finishes once the value is saved. Only then does the second tap on the
        // cart finish the purchase with the DNI in place.
        waitUntil { addDni.isFinishing }
        cart.click(R.id.btnFinishPurchase)
    }

    /** Opens the cart with two General tickets, taps the payment [card] if given and finishes the purchase: the pending cart. */
    private fun placeOrder(card: Int? = null): ActivityController<ShoppingCartPendingActivity> {
        val cart = openCart(general = 2)
        // When a card is given, the test waits until that card view has a click listener, then
        // taps it to choose the payment method.
        card?.let { waitUntil { cart.findViewById<View>(it)!!.hasOnClickListeners() }; cart.click(it) }
        finishWithDni(cart)
        var next: Intent? = null
        // This drains the queue the same way follow does, but stops only at the pending cart. It
        // returns the controller so callers can drive the screen's lifecycle.
        waitUntil { next = shadowOf(cart).nextStartedActivity; next?.component?.className == ShoppingCartPendingActivity::class.java.name }
        return Robolectric.buildActivity(ShoppingCartPendingActivity::class.java, next).setup()
    }

    @Test
    fun ticketsSoldOutMeanwhileShowTheServersErrorAndPlaceNoOrder() {
        val cart = openCart(general = 2)
        // Stock drops to 1 after two tickets are already in the cart, so the server refuses the
        // order.
        server.store.findTicket("event-1-general")!!.stock = 1
        finishWithDni(cart)
        // The error sheet is recognised as a fragment whose text includes the confirm string.
        // After it shows, no order must be stored and the cart must still be open.
        waitUntil { cart.supportFragmentManager.fragments.any { it.view != null && texts(it.requireView()).contains(cart.getString(R.string.confirm)) } }

        assertTrue(stored { orders.isEmpty() })
        assertFalse(cart.isFinishing)
    }

    @Test
    fun finishingThePurchasePlacesAnUnpaidOrderShownOnThePendingCart() {
        val pending = placeOrder().get()
        // The pending screen loads its order in the background, so every later check waits for it.
        waitUntil { pending.order != null }

        val order = stored { orders.values.single() }
        assertEquals("pending", order.status)
        // 11000 is the two tickets at 5000 each plus the 1000 fee.
        assertEquals(11000f, order.total)
        assertTrue(texts(pending.window.decorView).contains("$11.000,00"))
        // The chosen method's card is the selected one.
        assertEquals(4, pending.binding.btnCard.strokeWidth)
        // The payment page (billing) opens by itself.
        var page: Intent? = null
        // Started intents are read off until one has the VIEW action. Its pref_id query parameter
        // is "mp-" followed by the order id.
        waitUntil { page = shadowOf(pending).nextStartedActivity; page?.action == Intent.ACTION_VIEW }
        assertEquals("mp-${order.id}", page!!.data!!.getQueryParameter("pref_id"))
    }

    @Test
    fun choosingBinancePayPlacesTheOrderThroughBinanceAndOpensItsPage() {
        val pending = placeOrder(R.id.cardBinancePay).get()
        waitUntil { pending.order != null }

        val order = stored { orders.values.single() }
        assertEquals("binance", order.paymentMethod)
        var page: Intent? = null
        waitUntil { page = shadowOf(pending).nextStartedActivity; page?.action == Intent.ACTION_VIEW }
        // For Binance the page's path ends with the order id instead of carrying it as a query
        // parameter.
        assertEquals("/checkout/binance/${order.id}", page!!.data!!.path)
    }

    @Test
    fun switchingBackToTheCardOnThePendingCartPaysThroughMercadoPagoWithOnlyThatCardSelected() {
        val pending = placeOrder().get()
        waitUntil { pending.order != null }
        // Clearing the queue drops the page opened automatically after the order was placed, so
        // the VIEW intent read below comes from the finish tap.
        shadowOf(pending).clearNextStartedActivities()

        pending.binding.btnCrypto.performClick()
        pending.binding.btnCard.performClick()
        // After choosing crypto and then card, crypto must have lost the stroke width of 4 that
        // marks the selected card.
        assertNotEquals(4, pending.binding.btnCrypto.strokeWidth)
        pending.click(R.id.btnFinishPurchase)
        var page: Intent? = null
        waitUntil { page = shadowOf(pending).nextStartedActivity; page?.action == Intent.ACTION_VIEW }
        assertEquals("mp-${pending.order!!.id}", page!!.data!!.getQueryParameter("pref_id"))
    }

    @Test
    fun thePendingCartWaitsForThePaymentUntilTheOrderIsPaid() {
        val controller = placeOrder()
        val pending = controller.get()
        waitUntil { pending.order != null }
        // Back from the payment page: the cart checks the order every five seconds.
        controller.pause().resume()
        // Twelve one-second steps of the looper, each with a short real sleep for background work,
        // span two five-second checks while the order is still unpaid.
        repeat(12) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); Thread.sleep(100) }
        assertTrue(pending.viewModel.eventLiveData.value is Resource.Loading)

        server.markOrderPaid(pending.order!!.id)
        // Each try moves the looper on one second, until the success screen has been started after
        // markOrderPaid.
        waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            shadowOf(pending).nextStartedActivity?.component?.className == PurchaseSuccessfullyActivity::class.java.name
        }
        assertTrue(pending.viewModel.eventLiveData.value!!.data!!.isApproved())
    }

    @Test
    fun aPendingPurchaseCanBeRetriedOrLeftPending() {
        val pending = placeOrder().get()
        waitUntil { pending.order != null }
        shadowOf(pending).clearNextStartedActivities()

        pending.click(R.id.btnFinishPurchase)
        // Retrying opens the payment page again, read as the next VIEW intent.
        waitUntil { shadowOf(pending).nextStartedActivity?.action == Intent.ACTION_VIEW }

        // Going back closes the pending cart but leaves the order in "pending", since nothing was
        // paid.
        pending.onBackPressedDispatcher.onBackPressed()
        assertTrue(pending.isFinishing)
        assertEquals("pending", stored { orders.values.single() }.status)
    }
}
