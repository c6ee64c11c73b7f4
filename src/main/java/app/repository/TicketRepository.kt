/*
 * Wraps the remote service for ticket calls, adding a bearer header to each request. Where the
 * service returns a list of orders, only the first is kept, and a missing order becomes an Unknown
 * error.
 */
package app.repository

import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.OrderEntity
import com.dalvinor.nornevio.data.remote.NornevioService
import com.dalvinor.nornevio.data.remote.PurchaseTicketRequest
import com.dalvinor.nornevio.data.remote.TicketQtyRequest
import app.util.ViewUtils

class TicketRepository(
    val service: NornevioService,
) {
    /**
     * A success is wrapped again around its non-null data; any other result is returned as the
     * same object.
     */
    suspend fun getBombers(
        accessToken: String,
        eventId: String
    ) = when (val bombers = service.getBombers(ViewUtils.authHeader(accessToken), eventId)) {
        is Resource.Success -> Resource.Success(bombers.data!!)
        else -> bombers
    }

    suspend fun getPurchases(
        accessToken: String,
        eventId: String
    ): Resource<OrderEntity> =
        when (val purchases = service.getPurchases(ViewUtils.authHeader(accessToken), eventId)) {
            is Resource.Success -> {
                // Null data and an empty list both end here as null, giving an Unknown error.
                val order = purchases.data?.firstOrNull()
                if (order != null) Resource.Success(order)
                else Resource.Error(ErrorType.Unknown)
            }
            else -> Resource.Error(purchases.errorType!!)
        }

    suspend fun purchaseTicket(
        accessToken: String,
        quantity: Int,
        price: Float,
        commission: Float,
        tax: Float,
        selectedSeats: List<TicketQtyRequest>,
        eventId: String?,
    ): Resource<OrderEntity> {
        // The request carries eventId as sellerId, price as subtotal, commission as service and
        // tax as total.
        val request = PurchaseTicketRequest(
            sellerId = eventId,
            quantity = quantity,
            subtotal = price,
            service = commission,
            total = tax,
            tickets = selectedSeats
        )
        // As with the Binance purchase, success needs an mpPaymentId on the first order. For
        // example, a response holding one order without that id yields Error(Unknown).
        return when (val result = service.purchaseTicket(ViewUtils.authHeader(accessToken), request)) {
            is Resource.Success -> if (result.data!!.firstOrNull()?.mpPaymentId != null) {
                Resource.Success(result.data.first())
            } else {
                Resource.Error(ErrorType.Unknown)
            }
            else -> Resource.Error(result.errorType!!)
        }
    }
}
