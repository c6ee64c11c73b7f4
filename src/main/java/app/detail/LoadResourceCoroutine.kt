package app.detail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadResourceCoroutine(
    private val viewModel: EventDetailViewModel,
    private val postId: String,
    private val page: Int,
    private val pageSize: Int,
    private val params: Map<*, *>
) {
    suspend operator fun invoke() {
        // The request runs on the IO dispatcher, and postValue lets the result reach reviewState from
        // that thread.
        val result = withContext(Dispatchers.IO) { viewModel.submitReviews(postId, page, pageSize, params as Map<String, Int>) }
        viewModel.reviewState.postValue(result)
    }
}
