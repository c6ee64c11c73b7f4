/*
 * Fetches the available events for the query from a new EventsDbDataSource on the IO dispatcher
 * and posts the result to loadingUser unchanged, errors included.
 */
package app.nornevio.main

import com.dalvinor.nornevio.data.remote.EventsDbDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadEventsTask(
    private val viewModel: EventViewModel,
    private val query: String
) {
    suspend fun run() {
        val result = withContext(Dispatchers.IO) {
            EventsDbDataSource().getAvailableEvents(query)
        }
        viewModel.loadingUser.postValue(result)
    }
}
