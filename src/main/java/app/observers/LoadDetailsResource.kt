package app.observers

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * Posts the outcome of RequestResourceCall for this ticket to result.
 */
suspend fun ParentCommentItem.LoadDetailsResource(ticketId: String) {
    result.postValue(withContext(Dispatchers.IO) { RequestResourceCall(ticketId) })
}
