package app.stats

import com.dalvinor.nornevio.data.Resource
import kotlinx.coroutines.Dispatchers
import app.coroutines.CoroutineLauncher

/**
 * Reads the user on DispatcherHolder.dispatcher after the pause, then publishes it to statsLiveData.
 */
suspend fun delayedFetch(viewModel: StatsViewModel) {
    // Wait two seconds before loading
    kotlinx.coroutines.delay(2_000L)
    val result = CoroutineLauncher.runWithContext(Dispatchers.IO) { loadUserCoroutine(viewModel) }
    // Throws ClassCastException if the launcher returns anything but a Resource.
    val resource = result as Resource<*>
    // postValue, not setValue, so this may run off the main thread.
    viewModel.statsLiveData.postValue(resource)
}
