/*
 * Request body naming the user to follow, sent under follow_user_id.
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.Json

data class FollowUserRequest(
    @Json(name = "follow_user_id") val userId: String
)
