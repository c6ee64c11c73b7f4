package tickets

import android.content.Context
import android.content.Intent
import com.dalvinor.nornevio.ui.shoppingCart.ShoppingCartPendingActivity

/** Intents of the purchase screens opened from the purchased-orders list. */
object PurchaseIntents {

    /**
     * The pending cart of order [orderId], to finish paying it at [checkoutUrl] with
     * [paymentMethod] (Mercado Pago, "mp", when the order names none, as the cart screen assumes).
     */
    @JvmStatic
    fun pendingCart(context: Context, orderId: String, checkoutUrl: String?, paymentMethod: String?, instantLaunch: Boolean): Intent =
        ShoppingCartPendingActivity.newIntent(context, orderId, checkoutUrl, paymentMethod ?: "mp", instantLaunch)
}
