package app.purchasedetail

import com.dalvinor.nornevio.data.entities.OrderTicketEntity

/**
 * Looks up the collectable by current user token, user id and order ticket id.
 */
suspend fun editOrderTicket(viewModel: PurchaseDetailViewModel, orderTicket: OrderTicketEntity) =
    viewModel.ticketRepository
        .findCollectable(
            viewModel.getCurrentUser().accessToken,
            viewModel.getCurrentUser().id,
            orderTicket.id
        )
