/*
 * Fetches the details call's result on the IO dispatcher and posts it to result.
 */
package app.observers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SelectUserViewModel.LoadListResource(ticketId: String) {
    result.postValue(withContext(Dispatchers.IO) { RequestDetailsCall(ticketId) })
}
