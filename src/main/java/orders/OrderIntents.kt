package orders

import android.content.Context
import android.content.Intent
import com.dalvinor.nornevio.ui.purchases.detail.PurchaseDetailActivity

/** Intents of the purchase (order) detail screen. */
object OrderIntents {

    /**
     * The detail of the order [orderId]; [fromPurchases] tells the screen it was opened from the
     * purchases list rather than, say, a notification.
     */
    @JvmStatic
    @JvmOverloads
    fun newIntent(context: Context, orderId: String, fromPurchases: Boolean = false): Intent =
        Intent(context, PurchaseDetailActivity::class.java)
            .putExtra("orderId", orderId)
            .putExtra("isFromPurchaseActivity", fromPurchases)
}
