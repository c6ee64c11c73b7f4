/*
 * Fetches the current review page through LoadCommentsCoroutine on the IO dispatcher, adjusts
 * paging state from the outcome and always posts the result to reviewsLiveData.
 */
package app.detail

import com.dalvinor.nornevio.data.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadMoreCommentsCoroutine(
    private val viewModel: EventDetailViewModel,
    private val postId: String
) {
    suspend operator fun invoke() {
        val coroutine = LoadCommentsCoroutine(viewModel, postId)
        val result = withContext(Dispatchers.IO) { coroutine() }
        // An error steps page back by one, and a success whose data is null or an empty list sets
        // endReached.
        if (result is Resource.Error) {
            viewModel.page--
        } else if (result is Resource.Success) {
            val data = result.data
            if (data == null || (data as List<*>).isEmpty()) {
                viewModel.endReached = true
            }
        }
        viewModel.reviewsLiveData.postValue(result)
    }
}
