package app.artistdetail

import com.dalvinor.nornevio.app.utils.ViewUtils

class FetchProfileCoroutine(
    private val viewModel:ProfileViewModel
) {
    /**
     * The token goes through ViewUtils.authorization here, while getArtist receives it unwrapped.
     */
    suspend operator fun invoke()=
    viewModel.userRepository.service.getProfile(
        ViewUtils.authorization(viewModel.currentUser.accessToken),
        viewModel.artistId
    )
}
