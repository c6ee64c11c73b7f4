/*
 * Fetches the user's collectables with an auth header from the current token, filters them and
 * posts a new Success list to followersLiveData. Any non-Success result is posted unchanged.
 */
package app.ui.userdetail

import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.CollectableEntity
import app.util.ViewUtils

suspend fun UserProfileViewModel.collectablesLoader() {
    followRepository.service.getCollectables(
        ViewUtils.authHeader(currentUser.accessToken),
        userId,
        true
    ).let {
        if (it is Resource.Success) {
            val followers = mutableListOf<CollectableEntity>()

            // Throws if a Success carries null data.
            it.data!!.forEach { follower ->
                val item = follower.orderTicket
                val ticket = item?.ticket

                // Free tickets are only kept once they have been used
                val shouldAdd = if (item == null || ticket == null) {
                    // Entries with no order ticket or no ticket are kept.
                    true
                } else if (ticket.isFree()) {
                    // For example, a free ticket with used = false gives shouldAdd false, so that
                    // entry is skipped.
                    item.used
                } else {
                    true
                }

                if (shouldAdd) {
                    followers.add(follower)
                }
            }

            followersLiveData.postValue(Resource.Success(followers))
        } else {

            followersLiveData.postValue(it)
        }
    }

}
