package app.reviews

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReviewsLoadCoroutine (
  private val viewModel: EventsViewModel
) {
  suspend fun load() {
    // Fetch off the main thread, then post the result to the LiveData
    val reviews = withContext(Dispatchers.IO) {
      val fetchCoroutine = ReviewsFetchCoroutine(viewModel)
      fetchCoroutine.fetch()
    }
    // postValue works from any thread, and observers receive the value on the main thread.
    viewModel.liveEvents.postValue(reviews)
  }
}
