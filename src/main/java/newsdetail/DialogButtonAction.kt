package newsdetail

import android.view.View
import com.dalvinor.nornevio.ui.comments.CommentSource
import com.dalvinor.nornevio.ui.comments.LoadComments
import com.dalvinor.nornevio.ui.profile.newsDetail.NewsDetailActivity

/**
 * Buttons of the news detail's dialogs. Type 1 retries loading the comments, 2 only closes the
 * dialog and 3 (the news could not be loaded) closes the screen.
 */
class DialogButtonAction(private val activity: NewsDetailActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.bottomSheet?.dismiss()
        when (type) {
            1 -> activity.mediaViewModel.onEvent(LoadComments(CommentSource.NEWS, activity.newsId, activity.commentId))
            3 -> activity.finish()
        }
    }
}
