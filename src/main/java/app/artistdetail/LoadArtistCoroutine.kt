/*
 * Runs LoadArtistTask on Dispatchers.IO, then posts the returned resource to refreshResult;
 * postValue lets the result be published from whichever thread resumes.
 */
package app.artistdetail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadArtistCoroutine(private val viewModel: ProfileViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope
    ) {
        val resource = withContext(Dispatchers.IO, LoadArtistTask(viewModel))
        viewModel.refreshResult.postValue(resource)
    }
}
