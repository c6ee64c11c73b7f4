/*
 * Posts the next page of twenty followers to followersLiveData, incrementing the shared page
 * counter before each request.
 */
package app.follow

import app.util.ViewUtils

suspend fun FollowViewModel.fetchFollowers(query: String, cursor: String) {
    followersLiveData.postValue(
        nornevioRepository.service.getFollowers(
            ViewUtils.authHeader(paginator.value!!),
            query,
            cursor,
            ++page,
            20
        )
    )
}
