/*
 * Loads the likes of one news item: it posts Loading first, calls the news service with an
 * authorization header built from the current user's access token, and posts the service's result
 * to the likes LiveData.
 */
package likes.ui

import likes.LikesViewModel as LoadingViewHolder
import com.dalvinor.nornevio.data.Resource
import kotlinx.coroutines.CoroutineScope
import app.util.ViewUtils

class NewsLikesCoroutine(
  private val viewModel: LoadingViewHolder,
  private val newsId: String,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    viewModel.likes.postValue(Resource.Loading())
    val likesRepository = viewModel.newsRepository
    val token = viewModel.currentUser().accessToken

    (likesRepository.service.getNewsLikes(ViewUtils.authHeader(token), newsId))
      .let {
        viewModel.likes.postValue(it)
      }
  }
}
