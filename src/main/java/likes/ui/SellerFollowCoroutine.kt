/*
 * Follows or unfollows a seller with the current user's access token, calling unfollowUser only
 * when unfollow is true, and posts the repository's result to followResult; unlike the likes
 * loaders, it posts no Loading state first.
 */
package likes.ui

import likes.LikesViewModel as LoadingViewHolder
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import kotlinx.coroutines.CoroutineScope

class SellerFollowCoroutine(
  private val unfollow: Boolean,
  private val viewModel: LoadingViewHolder,
  private val seller: ShortUserEntity,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    val likesRepository = viewModel.userRepository
    val token = viewModel.currentUser().accessToken
    (if (!unfollow) likesRepository.followUser(token, seller)
    else likesRepository.unfollowUser(token, seller))
      .let {
        viewModel.followResult.postValue(it)
      }
  }
}
