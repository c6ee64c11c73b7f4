/*
 * Expands a parent comment in the adapter list by inserting the freshly loaded replies of the
 * comment with the same id right after it. It then records how many replies were shown, sets the
 * counts and flags on one inserted child, and publishes the new list through the updater.
 */
package app.comments

import com.dalvinor.nornevio.data.entities.CommentEntity
import app.comment.AdapterItemsUpdater
import app.comment.ChildComment
import app.comment.CommentsAdapterItem
import app.comment.ParentCommentItem

object ReplyInserter {
    @JvmStatic
    fun insertReplies(comments: List<CommentEntity>,
                      commentsAdapterItems: List<CommentsAdapterItem>,
                      parentComment: ParentCommentItem,
                      index: Int,
                      updater: AdapterItemsUpdater): Int {
        parentComment.repliesExpanded = true
        val parentCommentEntity = parentComment.entity
        val replies = parentCommentEntity.replies
        // Replies of the matching comment in the freshly loaded list
        val loadedReplies = comments.find { it.id == parentCommentEntity.id }?.replies
        val repliesToAdd = com.bumptech.glide.d.n(
            0,
            if (loadedReplies != null) {
                loadedReplies.map { ChildComment(it, parentCommentEntity.id, index) }
            } else emptyList<CommentEntity>()
        ) as List<CommentsAdapterItem>
        parentComment.shownReplyCount = repliesToAdd.size
        val newItems = commentsAdapterItems.toMutableList()
        // Every reply goes in at index+1, so they land reversed: A, B, C at index 4 become C, B, A
        // at 5 to 7, which makes newItems[index + size] the first one.
        repliesToAdd.forEach { newItems.add(index+1, it) }
        if (loadedReplies != null && repliesToAdd.isNotEmpty()) {
            val childComment = newItems[index + repliesToAdd.size] as ChildComment
            // Throws if the parent entity has no replies list; 8 replies give 3.
            childComment.answersCount = replies!!.size - 5
            childComment.isExpanded = loadedReplies.size <= parentComment.shownReplyCount
            childComment.hasAnswers = loadedReplies.size > parentComment.shownReplyCount
        }
        updater(newItems)
        return repliesToAdd.size
    }
}
