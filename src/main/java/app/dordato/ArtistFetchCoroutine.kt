/*
 * Builds a flow from CountriesFlow over the auth repository and posts each emitted resource to
 * statusLiveData through ResultCollector mode 1.
 */
package app.dordato

import app.repository.CountriesFlow
import kotlinx.coroutines.flow.flow

class ArtistFetchCoroutine(
    private val viewModel: ProfileViewModel
) {

    suspend fun run() {
        val safeFlow = flow(CountriesFlow(viewModel.authRepository)::invoke)
        safeFlow.collect(ResultCollector(viewModel, 1))
    }
}
