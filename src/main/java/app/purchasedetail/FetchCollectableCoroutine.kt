/*
 * Runs the cancel-send request for a ticket on the IO dispatcher, then posts that response to the
 * view model's detail state.
 */
package app.purchasedetail

import com.dalvinor.nornevio.data.entities.OrderTicketEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchEventDetail(viewModel: PurchaseDetailViewModel, orderTicket: OrderTicketEntity) {
    val response = withContext(Dispatchers.IO) {
        cancelSendTicket(viewModel, orderTicket)
    }
    viewModel.detailState.postValue(response)
}
