/*
 * Changes the payment method of a ticket purchase through the service, sending an encoded token,
 * and turns the reply into a Resource holding a UrlResponse or an error.
 */
package app.repository

import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.purchase.UrlResponse
import com.dalvinor.nornevio.data.remote.PurchaseTicketRequest
import app.util.ViewUtils

suspend fun changePaymentMethodFlow(apiHolder: TicketRepository, token: String, request: PurchaseTicketRequest, paymentMethodId: String): Resource<UrlResponse> {
  val result = apiHolder.service.changePaymentMethod(ViewUtils.encode(token), request, paymentMethodId)
  // A success that carries no data is reported as an Unknown error.
  return if (result is Resource.Success) {
    result.data?.let {
      Resource.Success(it)
    } ?: Resource.Error(ErrorType.Unknown)
  } else {
    Resource.Error(result.errorType!!)
  }
}
