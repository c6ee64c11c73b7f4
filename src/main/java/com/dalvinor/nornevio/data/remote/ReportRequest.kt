/*
 * Report request body whose three target ids default to null, so callers pass only the ids they
 * need; reason has no default.
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.Json

data class ReportRequest(
	@Json(name = "picture_id")
	val pictureId: String? = null,
	@Json(name = "user_id")
	val userId: String? = null,
	@Json(name = "comment_id")
	val commentId: String? = null,
	@Json(name = "reason")
	val reason: String?
)
