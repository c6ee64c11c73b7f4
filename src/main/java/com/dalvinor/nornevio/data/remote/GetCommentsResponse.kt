package com.dalvinor.nornevio.data.remote

import com.dalvinor.nornevio.data.entities.CommentEntity

/**
 * One page of comments and the total count over all pages.
 */
data class GetCommentsResponse(
    val comments: List<CommentEntity>,
    val total: Int?
)
