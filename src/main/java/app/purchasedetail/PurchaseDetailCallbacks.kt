package app.purchasedetail

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.ui.sheets.TicketActionCallback
import com.dalvinor.nornevio.data.entities.OrderTicketEntity
import com.dalvinor.nornevio.ui.dialogs.MintSheetDialog
import com.dalvinor.nornevio.ui.purchases.detail.PurchaseDetailActivity
import kotlinx.coroutines.launch
import tickets.MediaHandler

/**
 * The ticket sheet's owner on the purchase detail (kind 0: the ticket's collectable was found, 1:
 * it was not): its mint button opens the mint sheet, whose address mints the ticket.
 */
class PurchaseDetailCallbacks(private val activity: PurchaseDetailActivity, private val kind: Int) :
    MediaHandler, TicketActionCallback {

    override fun onMintRequested(entity: OrderTicketEntity?) {
        activity.mintSheet = MintSheetDialog().apply {
            arguments = bundleOf("order_ticket" to entity)
            listener = this@PurchaseDetailCallbacks
            show(this@PurchaseDetailCallbacks.activity.supportFragmentManager, null)
        }
    }

    override fun onTicketAction(ticket: OrderTicketEntity, action: String) {
        activity.viewModel.viewModelScope.launch { mintAndSave(activity.viewModel, ticket, action) }
    }
}
