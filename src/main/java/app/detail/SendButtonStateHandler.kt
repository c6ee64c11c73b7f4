package app.detail

import app.comment.CommentActions
import app.comment.FetchMoreComments
import com.dalvinor.nornevio.ui.eventDetail.EventDetailActivity

/**
 * Called by the list's endless scroll listener when its end is reached: asks for the next page of
 * the event's comments.
 */
class SendButtonStateHandler(private val activity: EventDetailActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.extrasViewModel.handleAction(FetchMoreComments(activity.eventId, CommentActions.EVENT))
    }
}
