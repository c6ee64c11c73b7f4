package app.ui.eventsforsale

import common.DispatcherHolder
import launcher.CoroutineLauncher

suspend fun NornevioViewModel.fetchEvents() {
    state.postValue(
        CoroutineLauncher.withContext(DispatcherHolder.io) {
            repository.getEvents(cache.value.accessToken, cache.value.id, true)
        },
    )
}
