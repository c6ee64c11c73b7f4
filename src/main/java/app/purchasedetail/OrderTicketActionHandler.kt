/*
 * Routes a tapped order ticket to an action chosen by the case number fixed at construction.
 * Resend and mint both open the activity's resend dialog, differing only in the flag passed. The
 * collectable case loads the ticket's collectable into collectableState. Any other number,
 * TYPE_CANCEL included, runs the cancel-send request and posts its result to detailState.
 */
package app.purchasedetail

import androidx.lifecycle.viewModelScope
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.OrderTicketEntity
import com.dalvinor.nornevio.ui.purchases.detail.PurchaseDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrderTicketActionHandler(private val activity: PurchaseDetailActivity,
                               private val caseType: Int) : (OrderTicketEntity) -> Unit {

    override fun invoke(p1: OrderTicketEntity) {
        when (caseType) {
            TYPE_RESEND -> PurchaseDetailActivity.showResendDialog(activity, p1, false)
            TYPE_COLLECTABLE -> {
                // Stored so the collectable-state observer can still open this ticket's sheet when
                // the lookup fails.
                activity.orderTicket = p1
                // Cancelling the earlier job stops a stale response from overwriting this ticket's
                // state after a quick second tap.
                activity.viewModel.collectableJob?.cancel()
                activity.viewModel.collectableState.postValue(Resource.Loading())
                val job = activity.viewModel.viewModelScope.launch {
                    val response = withContext(Dispatchers.IO) {
                        editOrderTicket(activity.viewModel, p1)
                    }
                    activity.viewModel.collectableState.postValue(response)
                }
                activity.viewModel.collectableJob = job
            }
            TYPE_MINT -> PurchaseDetailActivity.showResendDialog(activity, p1, true)
            else -> {
                activity.viewModel.detailState.postValue(Resource.Loading())
                activity.viewModel.viewModelScope.launch {
                    fetchEventDetail(activity.viewModel, p1)
                }
            }
        }
    }

    companion object {
        const val TYPE_RESEND = 0
        const val TYPE_COLLECTABLE = 1
        const val TYPE_MINT = 2
        const val TYPE_CANCEL = 3
    }

}
