package app.checkout

import android.view.View
import app.ui.adapters.TicketCartAdapter as ShoppingCardsAdapter
import com.dalvinor.nornevio.ui.shoppingCart.ShoppingCartActivity
import viewbinding.ShoppingCartBinding

/**
 * The kind of the shrinker-merged ShoppingCartLambda that the app calls (0: the cart's totals after
 * a quantity change), built in place of ShoppingCartLambda.kt: its other kinds are the YouTube
 * player's page set-up, kotlin-reflect's supertype lookup, a protobuf stream parse and OkHttp's
 * certificate and proxy steps, by shrinker names that no served library has, so that file stays out
 * of the build (build/never-in.txt) and kind 0 stands here with the same body.
 */
class ShoppingCartLambda(
        private val first: Any?,
        private val second: Any?,
        private val third: Any?,
        private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            KIND_UPDATE_TOTALS -> {
                (first as ShoppingCartBinding).let {
                    (second as ShoppingCardsAdapter).let { adapter ->
                        (third as ShoppingCartActivity).let { activity ->
                            (it.purchaseAmountTable.ivLogo as View).tag = adapter.quantities.values.sum()
                            it.purchaseAmountTable.mUnreadNotifications.tag = adapter.totalPrice()
                            activity.updateTotals()
                        }
                    }
                }
                Unit
            }
            else -> throw IllegalArgumentException("ShoppingCartLambda kind $kind is not one the app calls")
        }
    }

    companion object {
        const val KIND_UPDATE_TOTALS = 0x0
    }
}
