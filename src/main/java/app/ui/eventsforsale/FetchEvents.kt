package app.ui.eventsforsale

import kotlinx.coroutines.Dispatchers
import app.coroutines.CoroutineLauncher

/**
 * Fetches events on the IO dispatcher with the cached token and id, then posts them to state.
 */
suspend fun NornevioViewModel.fetchEvents() {
    state.postValue(
        CoroutineLauncher.withContext(Dispatchers.IO) {
            repository.getEvents(cache.value.accessToken, cache.value.id, true)
        },
    )
}
