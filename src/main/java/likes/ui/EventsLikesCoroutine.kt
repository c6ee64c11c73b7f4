/*
 * Loads the likes of one event: it posts Loading first, calls the events service with an
 * authorization header built from the current user's access token, and posts whatever the service
 * returns to the same likes LiveData.
 */
package likes.ui

import likes.LikesViewModel as LoadingViewHolder
import com.dalvinor.nornevio.data.Resource
import kotlinx.coroutines.CoroutineScope
import app.util.ViewUtils

class EventsLikesCoroutine(
  private val viewModel: LoadingViewHolder,
  private val eventId: String,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    viewModel.likes.postValue(Resource.Loading())
    val likesRepository = viewModel.eventsRepository
    val token = viewModel.currentUser().accessToken

    (likesRepository.service.getEventsLikes(ViewUtils.authHeader(token), eventId))
      .let {
        viewModel.likes.postValue(it)
      }
  }
}
