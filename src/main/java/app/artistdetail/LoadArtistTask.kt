package app.artistdetail

import com.dalvinor.nornevio.data.Resource
import kotlinx.coroutines.CoroutineScope

/** Reads the artist of the screen (viewModel.artistId) with the signed-in user's token. */
class LoadArtistTask(private val viewModel: ProfileViewModel) : suspend (CoroutineScope) -> Resource<*> {
    override suspend fun invoke(scope: CoroutineScope): Resource<*> =
        viewModel.userRepository.getArtist(viewModel.getCurrentUser().accessToken, viewModel.artistId)
}
