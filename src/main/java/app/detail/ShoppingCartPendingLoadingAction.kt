package app.detail

import android.content.DialogInterface
import com.dalvinor.nornevio.ui.shoppingCart.ShoppingCartPendingActivity

/** Cancelling the loading dialog while the pending order loads closes the pending screen. */
class ShoppingCartPendingLoadingAction(
    private val activity: ShoppingCartPendingActivity,
    private val kind: Int
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        activity.finish()
    }
}
