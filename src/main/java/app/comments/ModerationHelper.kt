package app.comments

import app.comment.CommentsAdapterItem
import app.comment.CommentsAdapterItem.ChildComment
import com.dalvinor.nornevio.data.entities.CommentEntity

/** Hides the shown replies of a comment again. */
class ModerationHelper {

    /**
     * Removes every reply row of childComment's parent, marks the parent collapsed, hands the new
     * rows to updater and returns how many rows were removed.
     */
    fun deleteChildren(
        childComment: ChildComment,
        adapterItems: List<CommentsAdapterItem>,
        comments: List<CommentEntity>,
        updater: (List<CommentsAdapterItem>) -> Unit
    ): Int {
        val newItems = adapterItems.filterNot { it is ChildComment && it.parentId == childComment.parentId }
        val parentIndex = adapterItems.indexOfFirst { it is ChildComment && it.parentId == childComment.parentId } - 1
        (newItems.getOrNull(parentIndex) as? CommentsAdapterItem.ParentComment)?.let {
            it.repliesExpanded = false
            it.shownReplyCount = 0
        }
        updater(newItems)
        return adapterItems.size - newItems.size
    }
}
