/*
 * Server reply to a sent message, carrying nullable message and chat ids.
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.Json

data class SendMessageResponse(
	@Json(name = "message_id")
	val messageId: String?,
	@Json(name = "chat_id")
	val chatId: String?
)
