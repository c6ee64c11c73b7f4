/*
 * Loads the likes of one picture: it posts Loading first, calls the user repository's service with
 * an authorization header from the current user's access token, and posts the result to the likes
 * LiveData.
 */
package likes.ui

import likes.LikesViewModel as LoadingViewHolder
import com.dalvinor.nornevio.data.Resource
import kotlinx.coroutines.CoroutineScope
import app.util.ViewUtils

class PictureLikesCoroutine(
  private val viewModel: LoadingViewHolder,
  private val pictureId: String,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    viewModel.likes.postValue(Resource.Loading())
    val likesRepository = viewModel.userRepository
    val token = viewModel.currentUser().accessToken

    (likesRepository.service.getPictureLikes(ViewUtils.authHeader(token), pictureId))
      .let {
        viewModel.likes.postValue(it)
      }
  }
}
