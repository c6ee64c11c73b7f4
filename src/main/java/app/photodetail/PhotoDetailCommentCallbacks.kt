package app.photodetail

import android.view.View
import androidx.appcompat.widget.PopupMenu
import app.comment.CommentActions
import app.comment.CommentsAdapterItem
import app.comment.DeleteComment
import app.comment.FetchChildComments
import app.comment.FetchChildCommentsForParent
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.CommentEntity
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.ui.dialogs.ReportDialog
import com.dalvinor.nornevio.ui.profile.photoDetail.PhotoDetailActivity

/**
 * The two-argument callbacks of the picture's comments list. mode 0 opens the menu of a comment
 * (the tapped view and the comment), 1 shows the replies of a top-level comment (the comment and
 * its position), anything else shows more replies below a reply (the reply and its position).
 */
class PhotoDetailCommentCallbacks(
    private val activity: PhotoDetailActivity,
    private val mode: Int
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> showCommentMenu(p1 as View, p2 as CommentEntity)
            1 -> activity.tagsHelper.handleAction(
                FetchChildCommentsForParent(p2 as Int, p1 as CommentsAdapterItem.ParentComment)
            )
            else -> activity.tagsHelper.handleAction(
                FetchChildComments(p1 as CommentsAdapterItem.ChildComment, p2 as Int)
            )
        }
    }

    /** Report for everyone's comments; the signed-in user's own comments get Delete instead. */
    private fun showCommentMenu(anchor: View, comment: CommentEntity) {
        val popup = PopupMenu(activity, anchor)
        popup.inflate(R.menu.menu_comment)
        if (comment.user?.id == AppPreferences.getUser(activity)?.id) {
            popup.menu.findItem(R.id.menu_report).isVisible = false
            popup.menu.findItem(R.id.delete).isVisible = true
        }
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.delete -> {
                    activity.tagsHelper.handleAction(
                        DeleteComment(CommentActions.PICTURE, comment.id, activity.pictureId)
                    )
                    true
                }
                R.id.menu_report -> {
                    val viewModel = activity.viewModel
                    val pictureId = activity.pictureId
                    ReportDialog().apply {
                        callback = { reason -> viewModel.reportComment(pictureId, comment.id, reason) }
                    }.show(activity.supportFragmentManager, null)
                    true
                }
                else -> false
            }
        }
        popup.show()
    }
}
