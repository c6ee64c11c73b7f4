/*
 * Buys tickets through the Binance purchase call and reduces the service's list of orders to one
 * order.
 */
package app.repository

import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.OrderEntity
import com.dalvinor.nornevio.data.remote.PurchaseTicketRequest
import app.util.ViewUtils

class PurchaseWithBinanceFlow(
    private val repository: TicketRepository,
    private val accessToken: String,
    private val request: PurchaseTicketRequest
) {
    suspend operator fun invoke(): Resource<OrderEntity> {
        val bearer = ViewUtils.authHeader(accessToken)
        // A purchase counts as done only when the first returned order has an mpPaymentId. An
        // empty list, or a first order without that id, gives an Unknown error, and service
        // failures keep their own error type.
        return when (val purchaseResult = repository.service.purchaseWithBinance(bearer, request)) {
            is Resource.Success -> if (purchaseResult.data!!.firstOrNull()?.mpPaymentId != null) {
                Resource.Success(purchaseResult.data.first())
            } else {
                Resource.Error(ErrorType.Unknown)
            }
            else -> Resource.Error(purchaseResult.errorType!!)
        }
    }
}
