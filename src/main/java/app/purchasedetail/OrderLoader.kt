/*
 * Fills the purchase detail screen with one order. It first asks the ticket repository for fresh
 * data, and if that fails it falls back to orders saved in AppPreferences. The UI is driven only
 * through stateLiveData. LoadingState is posted first, followed by exactly one SuccessState or
 * ErrorState. Both success paths use buildShoppingItems with the current user and take the event
 * name from the first order ticket.
 */
package app.purchasedetail

import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.OrderEntity
import com.dalvinor.nornevio.data.local.AppPreferences

class OrderLoader(
    private val viewModel: PurchaseDetailViewModel,
    private val orderId: String,
    private val userId: String?
) {

    suspend fun load() {
        // This is posted before the suspending request, so the screen shows progress while the
        // network call runs.
        viewModel.stateLiveData.postValue(LoadingState)
        // The order id is sent as the repository's eventId argument.
        val freshOrder =
            viewModel.ticketRepository.getPurchases(
                accessToken = viewModel.currentUser.accessToken,
                eventId = orderId
            )

        when (freshOrder) {
            is Resource.Success -> {
                // Si el evento no está disponible, se pasa vacío en el nombre del evento
                viewModel.stateLiveData.postValue(
                    SuccessState(
                        shoppingItems = buildShoppingItems(freshOrder.data!!, viewModel.currentUser),
                        eventName = freshOrder.data.orderTickets.firstOrNull()?.ticket?.event?.name
                            ?: ""
                    )
                )
            }

            else -> {
                // La petición falló: se busca la orden guardada localmente
                if (userId != null) {
                    // When userId is known, only the orders stored under that key are searched.
                    val upcoming = AppPreferences.getOrders(viewModel.getApplication(), userId)
                    // A missing stored list skips the search and leaves orderStored null.
                    val orderStored = upcoming?.let { findOrderById(orderId, it) }
                    if (orderStored != null) {
                        viewModel.stateLiveData.postValue(
                            SuccessState(
                                shoppingItems = buildShoppingItems(orderStored, viewModel.currentUser),
                                eventName = orderStored.orderTickets.firstOrNull()?.ticket?.event?.name
                                    ?: ""
                            )
                        )
                    } else {
                        // If no local copy is found, the error type from the failed remote call is
                        // reported, or Unknown when it has none.
                        viewModel.stateLiveData.postValue(
                            ErrorState(
                                freshOrder.errorType ?: ErrorType.Unknown
                            )
                        )
                    }
                } else {
                    // With no userId, the "upcoming" list is searched first. The "finished" list
                    // is checked only when the order is not found there, so an order present in
                    // both lists resolves to its upcoming copy.
                    val upcomingOrderStored =
                        AppPreferences.getOrders(viewModel.getApplication(), "upcoming")
                    val fineshedOrderStored =
                        AppPreferences.getOrders(viewModel.getApplication(), "finished")

                    // This stays null when neither list exists or neither contains orderId.
                    var order: OrderEntity? = null
                    val upcomingOrder = upcomingOrderStored?.let { findOrderById(orderId, it) }
                    if (upcomingOrder != null) {
                        order = upcomingOrder
                    } else if (fineshedOrderStored != null) {
                        order = findOrderById(orderId, fineshedOrderStored)
                    }
                    if (order != null) {
                        viewModel.stateLiveData.postValue(
                            SuccessState(
                                shoppingItems = buildShoppingItems(order, viewModel.currentUser),
                                eventName = order.orderTickets.firstOrNull()?.ticket?.event?.name
                                    ?: ""
                            )
                        )
                    } else {
                        // This path reports the remote failure in the same way as the userId
                        // branch.
                        viewModel.stateLiveData.postValue(
                            ErrorState(
                                freshOrder.errorType ?: ErrorType.Unknown
                            )
                        )
                    }
                }
            }

        }
    }
}
