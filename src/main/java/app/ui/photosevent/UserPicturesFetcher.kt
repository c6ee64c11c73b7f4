package app.ui.photosevent

import ie.x_2

class UserPicturesFetcher(private val viewModel: PhotosEventViewModel) {

    /**
     * Requires the cached user to be set. A null value throws.
     */
    suspend fun fetch() =
        viewModel.repository.service.getUserPictures(
            x_2.g(viewModel.user.value!!.accessToken),
            viewModel.userId
        )
}
