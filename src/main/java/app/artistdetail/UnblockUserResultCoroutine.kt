/*
 * Runs UnblockUserTask on Dispatchers.IO and posts the resulting resource to blockResult, so
 * observers of blockResult receive the unblock outcome.
 */
package app.artistdetail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UnblockUserResultCoroutine(
    private val viewModel: ProfileViewModel,
    private val userId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope
    ) {
        val resource = withContext(Dispatchers.IO, UnblockUserTask(viewModel, userId))
        viewModel.blockResult.postValue(resource)
    }
}
