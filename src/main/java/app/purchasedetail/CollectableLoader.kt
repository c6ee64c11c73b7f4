/*
 * Loads the ticket being edited through the view model's editOrderTicket on the IO dispatcher,
 * then publishes the outcome through ticketLiveData.
 */
package app.purchasedetail

import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.CollectableEntity
import com.dalvinor.nornevio.data.entities.OrderTicketEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CollectableLoader(
    private val viewModel: PurchaseDetailViewModel,
    private val ticket: OrderTicketEntity
) {

    suspend fun load() {
        val result = viewModel.run {
            withContext(
                Dispatchers.IO) {
                editOrderTicket(
                    viewModel,
                    ticket
                )
            }
        }

        // currentTicket is set only on success and before the post, so observers of a successful
        // result can read the updated ticket. A failed result leaves the previous ticket in place.
        if (result is Resource.Success<*>) {
            viewModel.currentTicket = (result.data as CollectableEntity)
        }

        // Every result is posted, whether it succeeded or failed.
        viewModel.ticketLiveData.postValue(result)
    }
}
