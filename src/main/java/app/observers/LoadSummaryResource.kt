/*
 * Runs RequestSummaryCall on the IO dispatcher, then posts its result to result.
 */
package app.observers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SelectUserViewModel.LoadSummaryResource(ticketId: String) {
    result.postValue(withContext(Dispatchers.IO) { RequestSummaryCall(ticketId) })
}
