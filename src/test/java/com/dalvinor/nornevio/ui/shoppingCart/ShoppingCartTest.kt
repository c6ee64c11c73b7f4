package com.dalvinor.nornevio.ui.shoppingCart

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalvinor.nornevio.AppHost
import com.dalvinor.nornevio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShoppingCartTest : AppHost() {

    /** Every view of the screen with [id], in layout order (ticket rows repeat their ids). */
    private fun <T : View> Activity.all(id: Int): List<T> {
        val out = ArrayList<T>()
        fun walk(v: View) {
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
        waitUntil { next = shadowOf(from).nextStartedActivity; next != null && !next!!.component!!.className.contains("Verification") }
        return Robolectric.buildActivity(Class.forName(next!!.component!!.className) as Class<Activity>, next).setup().get()
    }

    /** Log in, open the first upcoming event from the main screen, pick [general] General tickets and buy. */
    private fun openCart(general: Int): ShoppingCartActivity {
        logIn()
        val main = startApp<Activity>()
        waitUntil { main.all<View>(R.id.btnBuy).isNotEmpty() }
        main.all<View>(R.id.btnBuy)[0].performClick()
        val detail = follow(main)
        waitUntil { detail.all<View>(R.id.btnIncrease).isNotEmpty() }
        repeat(general) { detail.all<View>(R.id.btnIncrease)[0].performClick() }
        detail.all<View>(R.id.buyButton)[0].performClick()
        return follow(detail) as ShoppingCartActivity
    }

    @Test
    fun ticketsChosenOnTheEventShowInTheCartWithTheirSubtotal() {
        val cart = openCart(general = 2)

        assertEquals(listOf("2", "0"), cart.all<TextView>(R.id.tvQuantity).take(2).map { it.text.toString() })
        assertEquals("$10.000,00", cart.findViewById<TextView>(R.id.tvSubtotal)!!.text.toString())
        assertTrue(cart.findViewById<View>(R.id.btnFinishPurchase)!!.isEnabled)
    }

    @Test
    fun moreTicketsThanTheTypeAllowsByOrderCannotBeBought() {
        val cart = openCart(general = 1)
        // VIP allows 4 by order on the stand-in.
        repeat(5) { cart.all<View>(R.id.btnIncrease)[1].performClick() }
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val vip = cart.all<TextView>(R.id.tvQuantity)[1].text.toString().toInt()
        assertTrue("VIP quantity $vip", vip <= 4 || !cart.findViewById<View>(R.id.btnFinishPurchase)!!.isEnabled)
        assertFalse(vip > 4 && cart.findViewById<View>(R.id.btnFinishPurchase)!!.isEnabled)
    }
}
