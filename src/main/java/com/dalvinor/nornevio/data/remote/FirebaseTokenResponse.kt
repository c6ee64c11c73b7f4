/*
 * Response body holding a nullable token read from the JSON "token" key.
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FirebaseTokenResponse(@Json(name = "token") val token: String?)
