package app.observers

import a3.j0
import ie.g0_2

/**
 * Posts the non-artist followings from RequestDetailsCall to result for this ticket.
 */
suspend fun ParentCommentItem.LoadListResource(ticketId: String) {
    result.postValue(j0(g0_2.b) { RequestDetailsCall(ticketId) })
}
