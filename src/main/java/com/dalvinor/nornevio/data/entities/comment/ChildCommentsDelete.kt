/*
 * Pairs the comments list items with a parent position and an item count.
 */
package com.dalvinor.nornevio.data.entities.comment

import app.comment.CommentsAdapterItem

data class ChildCommentsDelete(
    val adapterItems: ArrayList<CommentsAdapterItem>,
    val parentPosition : Int,
    val itemCount : Int
)
