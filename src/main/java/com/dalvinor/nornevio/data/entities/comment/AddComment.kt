/*
 * Models an added comment as one of three cases, each carrying list positions and, for the two
 * child cases, the parent comment item.
 */
package com.dalvinor.nornevio.data.entities.comment

import app.comment.ParentCommentItem

sealed class AddComment {

    data class AddingNonDisplayedChildComments(
        val position: Int,
        val parentComment: ParentCommentItem,
    ) : AddComment()

    /**
     * Unlike the first case, this one also carries an item count.
     */
    data class UpDatingDisplayedChildComments(
        val childPosition: Int,
        val parentComment: ParentCommentItem,
        val itemCount : Int
    ) : AddComment()

    data class AddParentComment(
        val position : Int
    ) : AddComment()

}
