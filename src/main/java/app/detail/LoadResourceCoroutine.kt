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
        val coroutine = SubmitReviewsContinuation(viewModel, postId, page, pageSize, params)
        // The request runs on the IO dispatcher, and postValue lets the result reach reviews from
        // that thread.
        val result = withContext(Dispatchers.IO) { coroutine() }
        viewModel.reviews.postValue(result)
    }
}
