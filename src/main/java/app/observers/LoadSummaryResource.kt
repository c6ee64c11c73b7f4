package app.observers

import a3.j0
import ie.g0_2

/**
 * Posts the team members from RequestSummaryCall to result for this ticket.
 */
suspend fun ParentCommentItem.LoadSummaryResource(ticketId: String) {
    result.postValue(j0(g0_2.b) { RequestSummaryCall(ticketId) })
}
