package app.observers

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * Posts the non-artist followings from RequestDetailsCall to result for this ticket.
 */
suspend fun ParentCommentItem.LoadListResource(ticketId: String) {
    result.postValue(withContext(Dispatchers.IO) { RequestDetailsCall(ticketId) })
}
