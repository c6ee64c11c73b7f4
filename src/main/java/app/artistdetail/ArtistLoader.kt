/*
 * Runs FetchProfileCoroutine on the IO dispatcher, then posts the result to the view model's fetch
 * result so observers receive it on the main thread.
 */
package app.artistdetail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ArtistLoader(
    private val viewModel: ProfileViewModel,
    private val refresh:Boolean
) {
    suspend operator fun invoke() {
        val result=
            withContext(Dispatchers.IO)
            { FetchProfileCoroutine(viewModel).invoke() }
        viewModel.getFetchResult().postValue(result)
    }
}
