/*
 * Calls unblockUser on the user repository's service directly rather than through a repository
 * method. It sends an authorization header built from the current user's access token and a
 * BlockRequest carrying userId, then returns the service's resource as is.
 */
package app.artistdetail

import app.util.ViewUtils
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.remote.BlockRequest
import kotlinx.coroutines.CoroutineScope

class UnblockUserTask(
    private val viewModel: ProfileViewModel,
    private val userId: String
) : suspend (CoroutineScope) -> Resource<*> {
    override suspend fun invoke(
        scope: CoroutineScope
    ): Resource<*> {
        val repository = viewModel.userRepository
        val accessToken = viewModel.getCurrentUser().accessToken
        val authorization = ViewUtils.authHeader(accessToken)
        val request = BlockRequest(userId)
        return repository.service.unblockUser(authorization, request)
    }
}
