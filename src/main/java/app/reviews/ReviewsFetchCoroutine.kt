/*
 * Fetches reviews using the view model's stored access token, with its last query as the user
 * name.
 */
package app.reviews

import com.dalvinor.nornevio.data.Resource

class ReviewsFetchCoroutine (
  private val viewModel: EventsViewModel
) {
  suspend fun fetch(): Resource<*> {
    return viewModel.dataSource.fetchReviews(
      viewModel.repository.value.accessToken,
      userName = viewModel.lastQuery
    )
  }
}
