/*
 * Request body with the current and the new password, both in snake case.
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.Json

data class ChangePasswordRequest(
    @Json(name = "current_password") val currentPassword: String,
    @Json(name = "new_password") val newPassword: String
)
