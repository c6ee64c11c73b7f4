/*
 * Fetches one page of attended friends for the current session and posts the response to
 * attendResult; sessionKey must be non-null.
 */
package app.friends

import app.util.ViewUtils

suspend fun loadFriendsCoroutine(
    viewModel: FriendsViewModel,
    page: Int
) {
    val response = viewModel.friendsRepository.api
        .getFriendsAttend(
            ViewUtils.authHeader(viewModel.getCurrentUser().accessToken),
            viewModel.sessionKey!!,
            page
        )


    val result = response
    viewModel.attendResult.postValue(result)
}
