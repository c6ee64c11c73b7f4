/*
 * Calls the user-pictures endpoint with an auth header built from the current user's access token,
 * and throws if user is unset.
 */
package app.ui.photosevent

import app.util.ViewUtils

class UserPicturesFetcher(private val viewModel: PhotosEventViewModel) {

    suspend fun fetch() =
        viewModel.repository.service.getUserPictures(
            ViewUtils.authHeader(viewModel.user.value!!.accessToken),
            viewModel.userId
        )
}
