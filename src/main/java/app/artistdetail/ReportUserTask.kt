/*
 * Reports userId with the given reason through the artist repository, authenticated by the current
 * user's access token, and returns the repository's resource unchanged.
 */
package app.artistdetail

import com.dalvinor.nornevio.data.Resource
import kotlinx.coroutines.CoroutineScope

class ReportUserTask(
    private val viewModel: ProfileViewModel,
    private val userId: String,
    private val reason: String
) : suspend (CoroutineScope) -> Resource<*> {
    override suspend fun invoke(
        scope: CoroutineScope
    ): Resource<*> {
        val repository = viewModel.artistRepository
        val accessToken = viewModel.getCurrentUser().accessToken
        return repository.reportUser(accessToken, userId, reason)
    }
}
