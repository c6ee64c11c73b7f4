package repositories

import app.util.ViewUtils
import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.purchases.SelectedTickets
import com.dalvinor.nornevio.data.entities.purchases.SendMultipleTicketsPayload
import com.dalvinor.nornevio.data.entities.purchases.SendMultipleTicketsRequest
import com.dalvinor.nornevio.data.remote.NornevioService
import purchase.PurchaseError
import purchase.PurchaseSent
import purchase.PurchaseStatus

/** Sends purchased tickets to their receivers (TicketsViewModel's FetchPurchaseStatusRequest). */
class PurchaseRepository(val service: NornevioService) {

    /**
     * Each receiver of [receivers] gets [countPerReceiver] of the selected tickets' ids, in the
     * order they were selected; a receiver whose payload already names tickets keeps them.
     */
    suspend fun fetchPurchaseStatus(
        accessToken: String,
        receivers: List<SendMultipleTicketsPayload>,
        selectedTickets: List<SelectedTickets>,
        countPerReceiver: Int
    ): PurchaseStatus {
        val ids = selectedTickets.flatMap { it.ticketsId }.iterator()
        val payloads = receivers.map { payload ->
            if (payload.orderTicketIds.isNotEmpty() || countPerReceiver <= 0) payload
            else payload.copy(orderTicketIds = (0 until countPerReceiver).mapNotNull { if (ids.hasNext()) ids.next() else null })
        }
        val result = service.postMultipleTickets(ViewUtils.authHeader(accessToken), SendMultipleTicketsRequest(payloads))
        return if (result is Resource.Success) PurchaseSent(result.data)
        else PurchaseError(result.errorType ?: ErrorType.Unknown)
    }
}
