package app.detail

import app.comment.CommentActions
import app.comment.FetchMoreComments
import app.comment.LoadingItem
import com.dalvinor.nornevio.ui.eventDetail.EventDetailActivity

/**
 * Called by the list's endless scroll listener when its end is reached: asks for the next page of
 * the event's comments while there is one, that is while the comments end in their loading row
 * (the page that comes in takes that row's place).
 */
class SendButtonStateHandler(private val activity: EventDetailActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (activity.extrasViewModel.adapterItems.lastOrNull() != LoadingItem) return
        activity.extrasViewModel.handleAction(FetchMoreComments(activity.eventId, CommentActions.EVENT))
    }
}
