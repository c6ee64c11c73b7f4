/*
 * Looks up an artist by key with FetchByTokenCoroutine on the IO dispatcher and posts the result
 * to the view model's searchResult.
 */
package app.artistdetail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchArtistCoroutine(
    private val viewModel:ProfileViewModel,
    private val key:String
) {
     suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO)
        { FetchByTokenCoroutine(viewModel, key).invoke() }
        viewModel.searchResult.postValue(result)
    }

}
