/*
 * Moshi-mapped request body that sends one message from a sender to a list of user IDs, with
 * optional chat and link-preview fields.
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.Json

/**
 * chatId and the three link fields default to null and may be left out; every other property must
 * be passed, even as null.
 */
data class SendMultipleMessageRequest(
    @Json(name = "sender_id")
    val senderId: String?,
    @Json(name = "user_ids")
    val userIds: List<String>?,
    @Json(name = "notification_title")
    val notificationTitle: String?,
    @Json(name = "message")
    val message: String?,
    @Json(name = "chat_id")
    val chatId: String? = null,
    @Json(name = "development")
    val development: Boolean?,
    @Json(name = "link_picture")
    val linkPicture: String? = null,
    @Json(name = "link_title")
    val linkTitle: String? = null,
    @Json(name = "link_description")
    val linkDescription: String? = null
)
