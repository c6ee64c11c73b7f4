/*
 * Blocks a user through the artist repository's service on the IO dispatcher, then publishes the
 * result through the view model's chatResult.
 */
package app.artistdetail

import app.util.ViewUtils

import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.remote.BlockRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadResourceCoroutine(viewModel: ProfileViewModel, userId: String): Unit {
    // The token is read and the request built inside the IO block; postValue afterwards delivers
    // the result to observers on the main thread.
    val resource = withContext(Dispatchers.IO) {
        val token    = viewModel.getCurrentUser().accessToken
        val bearer   = app.util.ViewUtils.authHeader(token)
        val request  = BlockRequest(userId)
        viewModel.artistRepository.service.blockUser(bearer, request)
    } as Resource?
    viewModel.chatResult.postValue(resource)
}
