/*
 * Request body for posting a picture comment, optionally replying to another comment through
 * parent_comment_id.
 */
package com.dalvinor.nornevio.data.dto.user.pictures

import com.squareup.moshi.Json as j_2

data class CommentPictureRequest(
        val comment: String,
        @j_2(name = "parent_comment_id")
        val parentCommendId: String?,
)
