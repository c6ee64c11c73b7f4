/*
 * Sends a nullable password under the JSON key "password".
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.Json

data class DeleteAccountRequest(
    @Json(name = "password")
    val password: String?
)
