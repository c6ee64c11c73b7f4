package newsdetail

import android.view.View
import app.comment.CommentActions
import app.comment.FetchComments
import com.dalvinor.nornevio.ui.profile.newsDetail.NewsDetailActivity

/**
 * Buttons of the news detail's dialogs. Type 1 retries loading the comments, 2 only closes the
 * dialog and 3 (the news could not be loaded) closes the screen.
 */
class DialogButtonAction(private val activity: NewsDetailActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.bottomSheet?.dismiss()
        when (type) {
            1 -> activity.mediaViewModel.handleAction(FetchComments(CommentActions.NEWS, activity.newsId, activity.commentId))
            3 -> activity.finish()
        }
    }
}
