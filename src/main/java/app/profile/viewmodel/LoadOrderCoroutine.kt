/*
 * Fetches purchases for one order on the IO dispatcher, then posts the result unchecked to the
 * state LiveData, so errors reach observers as well.
 */
package app.profile.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadOrderCoroutine(
    private val viewModel: ProfileEditViewModel,
    private val orderId: String
) {

    suspend fun run(): Unit {
        val result = withContext(Dispatchers.IO) {
            val token = viewModel.lazyRepository.value.accessToken
            val repository = viewModel.repository
            repository.getPurchases(token, orderId)
        }
        viewModel.stateLiveData.postValue(result)
    }
}
