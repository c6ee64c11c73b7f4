package newsdetail

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import app.comment.CommentActions
import app.comment.DeleteComment
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.CommentEntity
import com.dalvinor.nornevio.ui.dialogs.ReportDialog
import com.dalvinor.nornevio.ui.profile.newsDetail.NewsDetailActivity

/**
 * The menu of a comment of the news detail: Delete removes the user's own comment, Report opens
 * the report sheet and sends the reason picked there.
 */
class NewsCommentMenuListener(
    private val activity: NewsDetailActivity,
    private val comment: CommentEntity
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.delete -> activity.mediaViewModel.handleAction(
                DeleteComment(CommentActions.NEWS, comment.id, activity.newsId)
            )
            R.id.menu_report -> {
                val viewModel = activity.newsViewModel
                ReportDialog().apply {
                    callback = { reason -> viewModel.reportComment(comment.id, reason) }
                }.show(activity.supportFragmentManager, null)
            }
            else -> return false
        }
        return true
    }
}
