package app.observers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Posts the outcome of RequestResourceCall for this ticket to result.
 */
suspend fun ParentCommentItem.LoadDetailsResource(ticketId: String) {
    result.postValue(withContext(Dispatchers.IO) { RequestResourceCall(ticketId) })
}
