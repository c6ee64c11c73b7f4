package app.comment

import android.view.View
import app.comment.CommentsAdapterItem.ChildComment
import app.comment.CommentsAdapterItem.ParentComment
import com.dalvinor.nornevio.data.entities.CommentEntity

/**
 * Taps on a comment row. kind 0 (avatar) and 1 (name) open the author, kind 2 opens the
 * report/delete menu on the tapped view.
 */
class CommentClickListener(
    private val adapter: CommentsAdapter,
    private val comment: CommentEntity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0, 1 -> adapter.onAvatarClick(comment.user)
            else -> adapter.onLikeClick(view, comment)
        }
    }
}

/**
 * Taps on a top-level comment. Built as (parent, adapter, position) it shows the replies below the
 * comment; built as (adapter, parent, position) it starts a reply to the comment.
 */
class ParentCommentClickListener private constructor(
    private val adapter: CommentsAdapter,
    private val parentComment: ParentComment,
    private val position: Int,
    private val showReplies: Boolean
) : View.OnClickListener {

    constructor(parentComment: ParentComment, adapter: CommentsAdapter, position: Int) :
        this(adapter, parentComment, position, true)

    constructor(adapter: CommentsAdapter, parentComment: ParentComment, position: Int) :
        this(adapter, parentComment, position, false)

    override fun onClick(view: View) {
        if (showReplies) {
            adapter.onSeeMoreClick(parentComment, position)
        } else {
            adapter.onRetryClick(parentComment.entity.user, parentComment.entity.id, position)
        }
    }
}

/**
 * The "see more answers / hide answers" button under the last shown reply: an expanded reply list
 * is hidden again, otherwise the next replies are shown.
 */
class ChildCommentClickListener(
    private val childComment: ChildComment,
    private val position: Int,
    private val kind: Int,
    private val adapter: CommentsAdapter
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (childComment.isExpanded) {
            adapter.onReportClick(childComment)
        } else {
            adapter.onDeleteClick(childComment, position)
        }
    }
}
