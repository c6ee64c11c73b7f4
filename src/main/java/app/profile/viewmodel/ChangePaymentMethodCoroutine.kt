/*
 * Changes an order's payment method off the main thread and posts the repository's result to
 * paymentMethodLiveData for its observers.
 */
package app.profile.viewmodel

import app.checkout.changePaymentMethod
import com.dalvinor.nornevio.data.remote.PurchaseTicketRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChangePaymentMethodCoroutine(
    private val viewModel: ProfileEditViewModel,
    private val request: PurchaseTicketRequest,
    private val orderId: String
) {

    suspend fun run(): Unit {
        // The repository call runs on the IO dispatcher.
        val result = withContext(Dispatchers.IO) {
            // lazyRepository builds its value on first access, which may happen here on an IO
            // thread.
            val token = viewModel.lazyRepository.value.accessToken
            viewModel.repository.changePaymentMethod(token, request, orderId)
        }
        viewModel.paymentMethodLiveData.postValue(result)
    }
}
