package app.comment

import com.dalvinor.nornevio.data.entities.CommentEntity

/**
 * One row of the comments list: the header, a top-level comment, a reply or the trailing loading
 * row.
 */
sealed class CommentsAdapterItem {

    /** A top-level comment. repliesExpanded is true while its replies are shown below it. */
    class ParentComment(
        @JvmField val entity: CommentEntity,
        @JvmField var repliesExpanded: Boolean = false,
        @JvmField var shownReplyCount: Int = 0
    ) : CommentsAdapterItem()

    /**
     * A reply shown under the comment whose id is parentId, at row parentPosition. The last shown
     * reply carries the "see more" (hasAnswers, answersCount) or "hide" (isExpanded) state.
     */
    class ChildComment(
        @JvmField val entity: CommentEntity,
        @JvmField val parentId: String,
        @JvmField var parentPosition: Int
    ) : CommentsAdapterItem() {
        @JvmField var isExpanded: Boolean = false
        @JvmField var hasAnswers: Boolean = false
        @JvmField var answersCount: Int = 0
    }
}

object CommentsHeaderItem : CommentsAdapterItem()

object LoadingItem : CommentsAdapterItem()

typealias ChildComment = CommentsAdapterItem.ChildComment

typealias ParentCommentItem = CommentsAdapterItem.ParentComment
