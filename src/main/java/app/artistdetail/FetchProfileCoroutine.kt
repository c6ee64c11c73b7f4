/*
 * Fetches the profile for the view model's artistId, read at call time, with an auth header built
 * from the current user's token.
 */
package app.artistdetail

import app.util.ViewUtils

class FetchProfileCoroutine(
    private val viewModel:ProfileViewModel
) {
    suspend operator fun invoke()=
    viewModel.userRepository.service.getProfile(
        ViewUtils.authHeader(viewModel.getCurrentUser().accessToken),
        viewModel.artistId
    )
}
