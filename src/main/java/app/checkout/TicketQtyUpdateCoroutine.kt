/*
 * Passes the request's quantity, amounts, tickets and seller id to the repository purchase call
 * with the stored user's token; it runs on the caller's dispatcher and does not catch exceptions.
 */
package app.checkout

import com.dalvinor.nornevio.data.entities.UserEntity
import com.dalvinor.nornevio.data.remote.PurchaseTicketRequest

suspend fun ticketQtyUpdateCoroutine(updateRequest: PurchaseTicketRequest, viewModel: QueueViewModel) =
    viewModel.repository.purchaseTicket(
        (viewModel.serviceLazy.value as UserEntity).accessToken,
        updateRequest.quantity, updateRequest.subtotal, updateRequest.service,
        updateRequest.total, updateRequest.tickets, updateRequest.sellerId
    )
