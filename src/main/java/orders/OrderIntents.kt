package orders

import android.content.Context
import android.content.Intent
import com.dalvinor.nornevio.ui.purchases.detail.PurchaseDetailActivity

/** Intents of the purchase (order) detail screen. */
object OrderIntents {

    /**
     * The detail of the order [orderId]. [showFinish] shows the finish button under the tickets;
     * [type] is the purchases list the order is stored under ("upcoming", "finished"), read when
     * the order can't be loaded; [eventId] is the event whose orders were listed; [fromPurchases]
     * tells the screen it was opened from the purchases list rather than, say, a notification, so
     * that closing it goes back to that list (it then needs [type] and [eventId]).
     */
    @JvmStatic
    @JvmOverloads
    fun newIntent(
        context: Context,
        orderId: String,
        showFinish: Boolean = false,
        type: String? = null,
        eventId: String? = null,
        fromPurchases: Boolean = false
    ): Intent =
        Intent(context, PurchaseDetailActivity::class.java)
            .putExtra("orderId", orderId)
            .putExtra("showFinish", showFinish)
            .putExtra("activity_type", type)
            .putExtra("eventId", eventId)
            .putExtra("isFromPurchaseActivity", fromPurchases)
}
