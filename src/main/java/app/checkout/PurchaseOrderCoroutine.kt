/*
 * Submits the purchase request on the IO dispatcher with the stored user's access token and posts
 * the returned Resource to paymentState; any exception thrown inside the try is posted as a
 * generic error instead.
 */
package app.checkout

import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.OrderEntity
import com.dalvinor.nornevio.data.entities.UserEntity
import com.dalvinor.nornevio.data.remote.PurchaseTicketRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun purchaseOrderCoroutine(request: PurchaseTicketRequest, viewModel: QueueViewModel) {
    try {
        val accessToken = (viewModel.serviceLazy.value as UserEntity).accessToken
        val result = withContext(Dispatchers.IO) {
            viewModel.repository.purchaseWithBinance(
                accessToken,
                request
            )
        }
        // If a Success carries data that is not an OrderEntity, this cast throws, and the catch
        // below posts a generic error.
        if (result is Resource.Success) {
            (result.data as OrderEntity).id
        }
        viewModel.paymentState.postValue(result)
    } catch (e: Exception) {
        viewModel.paymentState.postValue(Resource.Error<Any>(ErrorType.Generic))
    }
}
