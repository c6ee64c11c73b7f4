/*
 * Looks up the collectable for one order ticket through the user repository, passing the current
 * user's token, user id and ticket id.
 */
package app.purchasedetail

import com.dalvinor.nornevio.data.entities.OrderTicketEntity

suspend fun editOrderTicket(viewModel: PurchaseDetailViewModel, orderTicket: OrderTicketEntity) =
    viewModel.userRepository
        .findCollectable(
            viewModel.currentUser.accessToken,
            viewModel.currentUser.id,
            orderTicket.id
        )
