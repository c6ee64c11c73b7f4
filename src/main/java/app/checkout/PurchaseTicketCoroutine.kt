/*
 * Changes an order's payment method: posts Loading to queueStatus, runs the repository call on the
 * IO dispatcher with the user's access token, then posts its result, or a generic error if
 * anything throws.
 */
package app.checkout

import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.UserEntity
import com.dalvinor.nornevio.data.remote.PurchaseTicketRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun purchaseTicketCoroutine(viewModel: QueueViewModel, request: PurchaseTicketRequest, orderId: String) {
    // This is posted before the try, so observers see Loading even when the token lookup fails
    // straight away.
    viewModel.queueStatus.postValue(Resource.Loading<Any>())
    try {
        val accessToken = (viewModel.serviceLazy.value as UserEntity).accessToken
        val result = withContext(Dispatchers.IO) {
            viewModel.repository.changePaymentMethod(
                accessToken,
                request, orderId
            )
        }
        viewModel.queueStatus.postValue(result)
    } catch (e: Exception) {
        viewModel.queueStatus.postValue(Resource.Error<Any>(ErrorType.Generic))
    }
}
