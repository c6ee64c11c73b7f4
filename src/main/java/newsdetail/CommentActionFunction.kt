/*
 * Wraps two comment actions as a no-argument function, chosen by type: type 0 posts a
 * CommentClickListener on the footer after 100 ms, and any other type asks the view model for more
 * news comments.
 */
package newsdetail

import app.comment.CommentActions
import app.comment.FetchMoreComments
import com.dalvinor.nornevio.ui.profile.newsDetail.NewsDetailActivity

class CommentActionFunction(private val activity: NewsDetailActivity, private val type: Int) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                // The 100 ms delay runs the listener after the current pass of the footer's
                // message queue.
                activity.binding.footerView.root
                    .postDelayed(CommentClickListener(activity, 0), 100)
            }
            else -> {
                activity.mediaViewModel.handleAction(FetchMoreComments(activity.newsId, CommentActions.NEWS))
            }
        }
    }
}
