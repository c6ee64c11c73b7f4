package app.detail

import com.dalvinor.nornevio.ui.eventDetail.EventDetailActivity

/**
 * Posted when the first comment row is shown: an event opened for one of its comments
 * (comment_id) scrolls to the comments.
 */
class DelayedScrollRunnable(private val activity: EventDetailActivity, private val position: Int) : Runnable {
    override fun run() {
        if (activity.commentId != null) activity.scrollToPosition(position)
    }
}
