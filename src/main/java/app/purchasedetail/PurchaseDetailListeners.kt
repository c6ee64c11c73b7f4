package app.purchasedetail

import android.content.DialogInterface
import android.view.View
import com.dalvinor.nornevio.ui.purchases.detail.PurchaseDetailActivity

/**
 * Cancelling the loading dialog: kind 0 (the order is loading) leaves the screen, any other kind
 * (a ticket's collectable is loading) stops that lookup.
 */
class LoadingCancelAction(private val activity: PurchaseDetailActivity, private val kind: Int) :
    DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        if (kind == 0) activity.finish() else activity.viewModel.collectableJob?.cancel()
    }
}

/** The finish button at the end of the list closes the detail. */
class FinishListener(private val activity: PurchaseDetailActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}

/** The confirm button of the error sheet: the order could not be shown, so the detail closes. */
class CartItemListener(private val activity: PurchaseDetailActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.warningDialog?.dismiss()
        activity.finish()
    }
}
