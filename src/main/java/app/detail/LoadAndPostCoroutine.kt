/*
 * Runs FetchTokenCoroutine on the IO dispatcher and, once back in the caller's context, posts its
 * result to the LiveData held in attendLiveData's value.
 */
package app.detail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadAndPostCoroutine(
    private val viewModel: EventDetailViewModel,
    private val postId: String,
    private val forceRefresh: Boolean
) {
    suspend operator fun invoke() {
        val coroutine = FetchTokenCoroutine(viewModel, postId, forceRefresh)
        val result = withContext(Dispatchers.IO) { coroutine() }
        viewModel.attendLiveData.value.postValue(result)
    }
}
