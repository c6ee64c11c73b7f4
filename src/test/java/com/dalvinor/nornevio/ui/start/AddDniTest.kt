/*
 * Tests the DNI screen that the cart opens when a logged-in user without a DNI tries to finish a
 * purchase. openAddDni goes through the main screen, the event detail and the cart, taps Add on
 * the sheet the cart shows, and builds the DNI screen from the intent it started. The tests then
 * type a value and read the user both from the back-end store and from AppPreferences. first and
 * follow retry until the view or intent exists, so content that loads late is still found.
 */
package com.dalvinor.nornevio.ui.start

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalvinor.nornevio.AppHost
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import com.dalvinor.nornevio.ui.start.addDni.AddDniActivity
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
class AddDniTest : AppHost() {

    /**
     * Looks the user up in the back-end store by email; single fails unless exactly one user has
     * that email.
     */
    private fun me() = stored { users.values.single { it.email == "ana@example.com" } }

    private fun Activity.first(id: Int): View {
        // Depth-first search that returns the first match with parents before children, or null
        // when nothing under v has the id.
        fun walk(v: View): View? = if (v.id == id) v else (v as? ViewGroup)?.let { g ->
            (0 until g.childCount).firstNotNullOfOrNull { walk(g.getChildAt(it)) } }
        var found: View? = null
        // The search reruns on each try until the view exists, so found is never null past this
        // point.
        waitUntil { found = walk(window.decorView); found != null }
        return found!!
    }

    /** Opens the screen [from] started (the main screen's phone check aside). */
    private fun follow(from: Activity): Activity {
        var next: Intent? = null
        waitUntil { next = shadowOf(from).nextStartedActivity; next != null && !next!!.component!!.className.contains("Verification") }
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(next!!.component!!.className) as Class<Activity>, next).setup().get()
    }

    /** A user without a DNI buys a General ticket of the first event in the cart: it asks for the DNI, "add" opens its screen. */
    private fun openAddDni(): AddDniActivity {
        logIn()
        val main = startApp<Activity>()
        main.first(R.id.btnBuy).performClick()
        val detail = follow(main)
        detail.first(R.id.buyButton).performClick()
        val cart = follow(detail) as com.dalvinor.nornevio.ui.shoppingCart.ShoppingCartActivity
        // The service charge (its view's tag) is worked out once the back end's fee has arrived.
        waitUntil { cart.findViewById<View>(R.id.tvServiceAmount)!!.tag != null }
        // Only one increase tap is made, so the purchase is for a single ticket of the first type.
        cart.first(R.id.btnIncrease).performClick()
        cart.click(R.id.btnFinishPurchase)
        var add: TextView? = null
        waitUntil {
            // Only bottom sheets whose positive button reads the add_dni string count, so any
            // other sheet the cart shows is skipped.
            add = cart.supportFragmentManager.fragments.filterIsInstance<AppBottomSheetDialog>()
                .mapNotNull { it.view?.findViewById<TextView>(R.id.btnPositive) }.firstOrNull { it.text == cart.getString(R.string.add_dni) }
            add != null
        }
        add!!.performClick()
        return follow(cart) as AddDniActivity
    }

    @Test
    fun theDniEnteredIsSavedOnTheBackEndAndTheScreenCloses() {
        val screen = openAddDni()
        screen.type(R.id.inputLayout, "30111222")
        screen.click(R.id.button)

        waitUntil { screen.isFinishing }
        assertEquals("30111222", me().dni)
        // The DNI must be both on the back end and in the user stored locally.
        assertEquals("30111222", AppPreferences.getUser(RuntimeEnvironment.getApplication())!!.dni)
    }

    @Test
    fun anEmptyDniIsRefusedOnTheScreen() {
        val screen = openAddDni()
        screen.click(R.id.button)

        // An empty field gets the error_empty_field message, and nothing is sent, so the stored
        // dni stays null.
        assertEquals(screen.getString(R.string.error_empty_field), screen.findViewById<TextInputLayout>(R.id.inputLayout)!!.error)
        assertNull(me().dni)
    }
}
