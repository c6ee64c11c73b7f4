package app.observers

import a3.j0
import ie.g0_2

/**
 * Posts the outcome of RequestResourceCall for this ticket to result.
 */
suspend fun ParentCommentItem.LoadDetailsResource(ticketId: String) {
    result.postValue(j0(g0_2.b) { RequestResourceCall(ticketId) })
}
