/*
 * Request body for a news comment. newsId and comment cannot be null, while parentCommendId may be
 * null.
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.Json

data class CommentNewsRequest(
    @Json(name = "news_id")
    val newsId: String,
    val comment: String,
    @Json(name = "parent_comment_id")
    val parentCommendId: String?
)
