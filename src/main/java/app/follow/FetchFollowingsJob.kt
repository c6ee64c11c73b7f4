package app.follow

import ie.x_2

/**
 * Unlike fetchFollowers, cursor comes before query here. The page is pre-incremented and pages
 * hold 20.
 */
suspend fun FollowViewModel.fetchFollowings(cursor: String, query: String) {
    followingLiveData.postValue(
        nornevioRepository.service.getFollowings(
            x_2.g(paginator.value!!),
            cursor,
            query,
            ++page,
            20
        )
    )
}
