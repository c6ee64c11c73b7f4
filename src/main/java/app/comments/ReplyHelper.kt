package app.comments

import app.comment.CommentsAdapterItem
import app.comment.CommentsAdapterItem.ChildComment
import com.dalvinor.nornevio.data.entities.CommentEntity

/** Shows the next replies of a comment below its last shown reply ("see more"). */
class ReplyHelper {

    /**
     * Inserts up to five more replies of childComment's parent after childPosition, hands the new
     * rows to updater and returns how many were inserted.
     */
    fun insertChildReplies(
        comments: List<CommentEntity>,
        adapterItems: List<CommentsAdapterItem>,
        childComment: ChildComment,
        childPosition: Int,
        updater: (List<CommentsAdapterItem>) -> Unit
    ): Int {
        val replies = comments.find { it.id == childComment.parentId }?.replies ?: emptyList()
        // A reply posted here is already shown below the last one, so only replies not shown yet
        // are added.
        val shownIds = adapterItems.filterIsInstance<ChildComment>()
            .filter { it.parentId == childComment.parentId }.map { it.entity.id }.toSet()
        val shown = shownIds.size
        val toAdd = replies.filter { it.id !in shownIds }.take(5)
        val newItems = adapterItems.toMutableList()
        toAdd.forEachIndexed { i, reply ->
            newItems.add(childPosition + 1 + i, ChildComment(reply, childComment.parentId, childComment.parentPosition))
        }
        childComment.hasAnswers = false
        childComment.answersCount = 0
        childComment.isExpanded = false
        val last = newItems[childPosition + toAdd.size] as ChildComment
        val hidden = replies.size - shown - toAdd.size
        last.hasAnswers = hidden > 0
        last.answersCount = if (hidden > 0) hidden else 0
        last.isExpanded = hidden <= 0
        val parentIndex = adapterItems.indexOfFirst { it is ChildComment && it.parentId == childComment.parentId } - 1
        (newItems.getOrNull(parentIndex) as? CommentsAdapterItem.ParentComment)?.let {
            it.shownReplyCount = shown + toAdd.size
        }
        updater(newItems)
        return toAdd.size
    }
}
