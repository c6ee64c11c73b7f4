package app.stats

import com.dalvinor.nornevio.data.Resource
import kotlinx.coroutines.Dispatchers
import app.coroutines.CoroutineLauncher

/**
 * Reads the user on DispatcherHolder.dispatcher after the pause, then publishes it to userResult.
 */
suspend fun delayedFetch(viewModel: StatsViewModel) {
    // Wait two seconds before loading
    com.bumptech.glide.c_2.q(2_000L)
    val result = CoroutineLauncher.runWithContext(Dispatchers.IO, LoadUserCoroutine(viewModel))
    // Throws ClassCastException if the launcher returns anything but a Resource.
    val resource = result as Resource<*>
    // postValue, not setValue, so this may run off the main thread.
    viewModel.userResult.postValue(resource)
}
