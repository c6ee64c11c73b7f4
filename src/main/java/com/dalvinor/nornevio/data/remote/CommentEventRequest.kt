/*
 * Request body for an event comment. eventId and comment cannot be null, while parentCommendId may
 * be null.
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.Json

data class CommentEventRequest(
    @Json(name = "event_id")
    val eventId: String,
    val comment: String,
    @Json(name = "parent_comment_id")
    val parentCommendId: String?
)
