/*
 * Fetches labels with FetchLabelsCoroutine on the IO dispatcher and posts them to the view model's
 * favourites state.
 */
package app.artistdetail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadLabelsCoroutine(
    private val viewModel:ProfileViewModel
) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO)
        { FetchLabelsCoroutine(viewModel).invoke() }
        viewModel.getFavouritesState().postValue(result)
    }
}
