package app.purchases.ui

import com.dalvinor.nornevio.ui.purchases.order.MyPurchasedOrderFragment
import com.dalvinor.nornevio.ui.purchases.order.dialog.SendTicketsByEmailDialog

/**
 * No-argument callbacks of the order screen, told apart by [kind]; [owner] is what each kind
 * captured.
 *
 * - 2: the send-to sheet's e-mail choice: opens the sheet that asks for the address (owner: MyPurchasedOrderFragment)
 */
class OrderScreenCallback(private val owner: Any, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            2 -> SendTicketsByEmailDialog().show((owner as MyPurchasedOrderFragment).parentFragmentManager, null)
            else -> throw IllegalArgumentException("OrderScreenCallback kind $kind")
        }
    }
}
