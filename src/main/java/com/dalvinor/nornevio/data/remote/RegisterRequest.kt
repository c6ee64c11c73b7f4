/*
 * Registration request body; the first and last names use snake_case JSON keys, while gender and
 * role may be null.
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.Json

data class RegisterRequest(
	@Json(name = "first_name")
	val firstName: String,
	@Json(name = "last_name")
	val lastName: String,
	val email: String,
	val gender: String?,
	val password: String,
	val role: String?
)
