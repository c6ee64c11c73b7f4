/*
 * Chat message request body with snake_case keys. chatId defaults to null, so callers may omit it,
 * but every other field must be passed, even as null.
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.Json

data class SendMessageRequest(
	@Json(name = "sender_id")
	val senderId: String?,
	@Json(name = "user_id")
	val userId: String?,
	@Json(name = "notification_title")
	val notificationTitle: String?,
	@Json(name = "message")
	val message: String?,
	@Json(name = "chat_id")
	val chatId: String? = null,
	@Json(name = "development")
	val development: Boolean?
)
