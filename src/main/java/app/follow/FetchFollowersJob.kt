package app.follow

import ie.x_2

/**
 * page is incremented before the call, so the first request asks for page + 1. Pages hold 20
 * users.
 */
suspend fun FollowViewModel.fetchFollowers(query: String, cursor: String) {
    followersLiveData.postValue(
        nornevioRepository.service.getFollowers(
            x_2.g(paginator.value!!),
            query,
            cursor,
            ++page,
            20
        )
    )
}
