/*
 * Posts the next page of twenty followings to followingLiveData, incrementing the shared page
 * counter before each request.
 */
package app.follow

import app.util.ViewUtils

suspend fun FollowViewModel.fetchFollowings(cursor: String, query: String) {
    followingLiveData.postValue(
        nornevioRepository.service.getFollowings(
            ViewUtils.authHeader(paginator.value!!),
            cursor,
            query,
            ++page,
            20
        )
    )
}
