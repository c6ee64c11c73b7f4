package app.search

import app.repository.searchUsers
import app.util.ViewUtils
import com.dalvinor.nornevio.data.Resource
import kotlinx.coroutines.flow.flow

/** One search for [query]; the result goes to the view model's queryResults. */
class SearchTask(private val viewModel: SearchViewModel, private val query: String?) {
    suspend fun run() {
        val accessToken = viewModel.suggestionsLazy.value as String?
        flow<Resource<*>> { searchUsers(query, viewModel.friendRepository, ViewUtils.authHeader(accessToken)) }
            .collect(ResourceCollector(viewModel, 0))
    }
}

/**
 * Follows ([follow] true) or unfollows [user] as the signed-in user and posts the outcome, which
 * carries the user with its new state, to usersLiveData.
 */
class FollowToggleTask(
    private val follow: Boolean,
    private val viewModel: SearchViewModel,
    private val user: com.dalvinor.nornevio.data.entities.ShortUserEntity,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        val accessToken = viewModel.suggestionsLazy.value as String?
        val result = if (follow) viewModel.searchRepository.followUser(accessToken, user)
        else viewModel.searchRepository.unfollowUser(accessToken, user)
        (viewModel.usersLiveData.value as androidx.lifecycle.MutableLiveData<Any?>).postValue(result)
    }
}
