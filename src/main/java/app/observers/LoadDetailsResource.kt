package app.observers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Posts the users (bombers) from fetchBombers for this id to result.
 */
suspend fun SelectUserViewModel.LoadDetailsResource(ticketId: String) {
    result.postValue(withContext(Dispatchers.IO) { fetchBombers(this@LoadDetailsResource, ticketId) })
}
