/*
 * Carries out the report started by BlockReasonHandler: ReportUserTask runs on Dispatchers.IO, and
 * its resource replaces the Loading state already posted to followResult.
 */
package app.artistdetail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReportUserCoroutine(
    private val viewModel: ProfileViewModel,
    private val userId: String,
    private val reason: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope
    ) {
        val resource = withContext(Dispatchers.IO, ReportUserTask(viewModel, userId, reason))
        viewModel.followResult.postValue(resource)
    }
}
