/*
 * Carries the comments list items plus a start position and item count.
 */
package com.dalvinor.nornevio.data.entities.comment

import app.comment.CommentsAdapterItem

data class ChildCommentsInsert(
    val adapterItems : ArrayList<CommentsAdapterItem>,
    val pos : Int,
    val itemCount : Int
)
