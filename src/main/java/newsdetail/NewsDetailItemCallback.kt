package newsdetail

import android.view.View
import androidx.appcompat.widget.PopupMenu
import app.comment.CommentActions
import app.comment.DeleteComment
import app.detail.CommentMenuListener
import app.comment.CommentsAdapterItem
import app.comment.FetchChildComments
import app.comment.FetchChildCommentsForParent
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.CommentEntity
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.ui.profile.newsDetail.NewsDetailActivity

/**
 * Two-argument callbacks of the news detail comments. Type 0 opens the menu of a comment (the
 * tapped view and the CommentEntity): Report, or Delete for the user's own comment; 1 shows the replies of a ParentComment at a position and 2 shows the further
 * replies below a ChildComment at a position (its "see more answers").
 */
class NewsDetailItemCallback(private val activity: NewsDetailActivity, private val type: Int) : (Any?, Any?) -> Unit {

    override fun invoke(first: Any?, second: Any?) {
        when (type) {
            0 -> {
                val comment = second as CommentEntity
                val popup = PopupMenu(activity, first as View)
                popup.inflate(R.menu.menu_comment)
                if (comment.user?.id == AppPreferences.getUser(activity)?.id) {
                    popup.menu.findItem(R.id.menu_report).isVisible = false
                    popup.menu.findItem(R.id.delete).isVisible = true
                }
                popup.setOnMenuItemClickListener(CommentMenuListener(
                    activity.supportFragmentManager,
                    { activity.mediaViewModel.handleAction(DeleteComment(CommentActions.NEWS, comment.id, activity.newsId)) },
                    { reason -> activity.newsViewModel.reportComment(comment.id, reason) }
                ))
                popup.show()
            }
            // FetchChildCommentsForParent takes the position first, FetchChildComments second.
            1 -> activity.mediaViewModel.handleAction(FetchChildCommentsForParent(second as Int, first as CommentsAdapterItem.ParentComment))
            else -> activity.mediaViewModel.handleAction(FetchChildComments(first as CommentsAdapterItem.ChildComment, second as Int))
        }
    }
}
