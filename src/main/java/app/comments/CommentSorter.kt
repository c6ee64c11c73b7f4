package app.comments

import app.comment.CommentsAdapterItem
import app.comment.CommentsAdapterItem.ChildComment
import app.comment.CommentsAdapterItem.ParentComment
import app.comment.CommentsHeaderItem
import com.dalvinor.nornevio.data.entities.CommentEntity
import com.dalvinor.nornevio.data.entities.comment.AddComment

/** Puts a comment the user just posted into the loaded comments and rows. */
class CommentSorter {

    /**
     * With replyToId null the comment goes first, right below the header. Otherwise it is added
     * to the replies of the comment with that id: shown at once when its replies are expanded,
     * else the replies are to be loaded below it. onUpdate receives the new comments and rows.
     */
    fun addComment(
        newComment: CommentEntity,
        adapterItems: List<CommentsAdapterItem>,
        comments: List<CommentEntity>,
        replyToId: String?,
        onUpdate: (List<CommentEntity>, List<CommentsAdapterItem>) -> Any?
    ): AddComment {
        val newItems = adapterItems.toMutableList()
        if (replyToId == null) {
            val position = if (newItems.firstOrNull() == CommentsHeaderItem) 1 else 0
            newItems.add(position, ParentComment(newComment))
            onUpdate(listOf(newComment) + comments, newItems)
            return AddComment.AddParentComment(position)
        }
        val parent = comments.find { it.id == replyToId }
        parent?.replies = (parent?.replies ?: emptyList()) + newComment
        val parentPosition = newItems.indexOfFirst { it is ParentComment && it.entity.id == replyToId }
        val parentItem = newItems[parentPosition] as ParentComment
        if (!parentItem.repliesExpanded) {
            onUpdate(comments, newItems)
            return AddComment.AddingNonDisplayedChildComments(parentPosition, parentItem)
        }
        val lastChild = newItems.indexOfLast { it is ChildComment && it.parentId == replyToId }
        val childPosition = (if (lastChild >= 0) lastChild else parentPosition) + 1
        newItems.add(childPosition, ChildComment(newComment, replyToId, parentPosition))
        parentItem.shownReplyCount++
        onUpdate(comments, newItems)
        return AddComment.UpDatingDisplayedChildComments(childPosition, parentItem, 1)
    }
}
