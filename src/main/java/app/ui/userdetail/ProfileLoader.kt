/*
 * Fetches the profile for userId with an auth header from the current token.
 */
package app.ui.userdetail

import app.util.ViewUtils

suspend fun UserProfileViewModel.profileLoader() =
    followRepository.service.getProfile(
        ViewUtils.authHeader(currentUser.accessToken), userId
    )
