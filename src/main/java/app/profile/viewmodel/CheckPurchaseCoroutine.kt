/*
 * Polls the purchase status of the view model's order, waiting shortTimeoutMs before each query.
 * When the order is approved, the result is posted as an event. When it is not approved, a new
 * poll is launched in viewModelScope. Polling ends with a PurchaseLimit error once the long
 * timeout has passed or the error type is Unknown.
 */
package app.profile.viewmodel

import androidx.lifecycle.viewModelScope
import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.Resource
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CheckPurchaseCoroutine(
    private val viewModel: ProfileEditViewModel
) {

    suspend fun run(): Unit {
        delay(viewModel.shortTimeoutMs)
        val repository = viewModel.repository
        val token = viewModel.lazyRepository.value.accessToken
        val orderId = viewModel.orderId
        val result = repository.getPurchases(token, orderId)
        // Elapsed time counts from lastUpdated, not from this poll, so it spans all polls. With
        // longTimeoutMs at 60000, an elapsed time of 60000 ms polls again, but 60001 ms stops.
        val elapsed = (System.currentTimeMillis() - viewModel.lastUpdated)
        if (result.errorType == ErrorType.Unknown) {
            viewModel.eventLiveData.postValue(Resource.Error(ErrorType.PurchaseLimit))
        } else {
            val orderEntity = result.data
            if (orderEntity != null && orderEntity.isApproved()) {
                viewModel.eventLiveData.postValue(result)
            } else if (elapsed <= viewModel.longTimeoutMs) {
                // Not approved yet: poll again while the wait limit has not passed
                viewModel.viewModelScope.launch {
                    CheckPurchaseCoroutine(viewModel).run()
                }
            } else {
                viewModel.eventLiveData.postValue(Resource.Error(ErrorType.PurchaseLimit))
            }
        }
    }
}
