/*
 * Moshi-mapped request body for a push sent to one receiver within a chat.
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.Json

/**
 * All four fields are non-null, so each push needs a receiver, chat, title and description.
 */
data class SendPushRequest(
    @Json(name = "receiver_id")
    val receiverId: String,
    @Json(name = "chat_id")
    val chatId: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "title")
    val title: String,
)
