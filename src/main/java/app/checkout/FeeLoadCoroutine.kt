/*
 * Loads the fee on the IO dispatcher and posts the result to resourceState.
 */
package app.checkout

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun feeLoadCoroutine(viewModel: QueueViewModel) {
    val result = withContext(Dispatchers.IO) { viewModel.repository.getFee() }
    viewModel.resourceState.postValue(result)
}
