/*
 * Wraps three two-argument EventDetailActivity callbacks in one Function2, and index selects the
 * member name and the behaviour. Indices 1 and 2 turn an expanded comment item and its adapter
 * position into a child-comment fetch on the activity's extras ViewModel. Every other index opens
 * a comment's popup menu. That menu wires delete to the extras ViewModel and report to the event
 * detail ViewModel.
 */
package app.detail

import android.view.View
import androidx.appcompat.widget.PopupMenu
import app.comment.CommentActions
import app.comment.DeleteComment
import app.comment.ChildComment
import app.comment.FetchChildComments
import app.comment.FetchChildCommentsForParent
import app.comment.ParentCommentItem
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.CommentEntity
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.ui.eventDetail.EventDetailActivity
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to one of the two-argument callbacks of [EventDetailActivity], selected by [index].
 */
class EventDetailPairRef(receiver: EventDetailActivity, val index: Int) : FunctionReferenceImpl(
    2,
    receiver,
    EventDetailActivity::class.java,
    when (index) {
        1 -> "onInsertBelowParent"
        2 -> "onInsertChildComments"
        else -> "onClickReport"
    },
    when (index) {
        1 -> "onInsertBelowParent(Lcom/dalvinor/nornevio/ui/comments/CommentsAdapterItem\$ParentComment;I)V"
        2 -> "onInsertChildComments(Lcom/dalvinor/nornevio/ui/comments/CommentsAdapterItem\$ChildComment;I)V"
        else -> "onClickReport(Landroid/view/View;Lcom/dalvinor/nornevio/data/entities/CommentEntity;)V"
    }, 0
), Function2<Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        // Arguments arrive untyped and are cast inside each branch, so passing the wrong types for
        // an index throws ClassCastException before any action runs.
        when (index) {
            1 -> {
                val parentComment = p1 as ParentCommentItem
                val position = p2 as Int
                val receiver = receiver as EventDetailActivity
                EventDetailActivity.DEFAULT_INDEX
                // FetchChildCommentsForParent takes the position first, which reverses the
                // callback's argument order.
                receiver.extrasViewModel.handleAction(
                    FetchChildCommentsForParent(position, parentComment)
                )
            }

            2 -> {
                val childComment = p1 as ChildComment
                val position = p2 as Int
                val receiver = receiver as EventDetailActivity
                EventDetailActivity.DEFAULT_INDEX
                receiver.extrasViewModel.handleAction(FetchChildComments(childComment, position))
            }

            else -> {
                val menuForComment = p1 as View
                val comment = p2 as CommentEntity
                val receiver = receiver as EventDetailActivity
                EventDetailActivity.DEFAULT_INDEX
                val popup =
                    PopupMenu(
                        receiver,
                        menuForComment
                    )
                popup.inflate(R.menu.menu_comment)
                // Report is hidden and delete shown only when a user is stored and the comment
                // author's id equals that user's id. With no stored user, the menu stays as
                // inflated.
                if (AppPreferences.getUser(receiver)?.let { comment.user?.id == it.id } == true) {
                    popup.menu.findItem(R.id.menu_report).isVisible = false
                    popup.menu.findItem(R.id.delete).isVisible = true
                }
                // CommentMenuListener gets the fragment manager plus two callbacks. Delete sends
                // DeleteComment with the EVENT comment type, the comment id and the event id, and
                // report passes the chosen reason to reportComment.
                popup.setOnMenuItemClickListener(
                    CommentMenuListener(
                        receiver.supportFragmentManager,
                        { receiver.extrasViewModel.handleAction(DeleteComment(CommentActions.EVENT, comment.id, receiver.eventId)) },
                        { reason -> receiver.eventDetailViewModel.reportComment(comment.id, reason) }
                    )
                )
                popup.show()
            }
        }
        return Unit
    }
}
