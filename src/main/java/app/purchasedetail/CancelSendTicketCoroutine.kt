/*
 * Asks the user repository's service to cancel sending one order ticket, authorised by the current
 * user's access token and identified by the ticket id.
 */
package app.purchasedetail

import com.dalvinor.nornevio.data.entities.OrderTicketEntity
import com.dalvinor.nornevio.data.remote.CancelSendTicketRequest
import app.util.ViewUtils

suspend fun cancelSendTicket(viewModel: PurchaseDetailViewModel, orderTicket: OrderTicketEntity) =
    viewModel.userRepository.service.cancelSendTicket(
        ViewUtils.authHeader(viewModel.currentUser.accessToken),
        CancelSendTicketRequest(orderTicket.id)
    )
