package app.checkout

import app.repository.PurchaseWithBinanceFlow
import app.repository.TicketRepository
import app.repository.changePaymentMethodFlow
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.FeeEntity
import com.dalvinor.nornevio.data.entities.OrderEntity
import com.dalvinor.nornevio.data.entities.purchase.UrlResponse
import com.dalvinor.nornevio.data.remote.PurchaseTicketRequest

/*
 * The checkout's calls on the ticket repository, under the names the cart's coroutines use; the
 * repository's own flows do the work.
 */

/** The service fee of a purchase. */
suspend fun TicketRepository.getFee(): Resource<FeeEntity> = service.getFee()

/** A Binance purchase of the request's tickets: the order created for it. */
suspend fun TicketRepository.purchaseWithBinance(accessToken: String, request: PurchaseTicketRequest): Resource<OrderEntity> =
    PurchaseWithBinanceFlow(this, accessToken, request)()

/** Moves the pending order [orderId] to the request's payment method: the new payment page. */
suspend fun TicketRepository.changePaymentMethod(accessToken: String, request: PurchaseTicketRequest, orderId: String): Resource<UrlResponse> =
    changePaymentMethodFlow(this, accessToken, request, orderId)
