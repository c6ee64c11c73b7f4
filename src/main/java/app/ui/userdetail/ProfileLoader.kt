package app.ui.userdetail

import utils.ViewUtils

/**
 * No dispatcher switch here, so this runs in whatever context the caller uses.
 */
suspend fun UserProfileViewModel.profileLoader() =
    followRepository.service.getProfile(
        token = ViewUtils.bearer(currentUser.accessToken), userId = userId
    )
