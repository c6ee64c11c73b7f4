/*
 * Request body holding the id of the user to unfollow, written by Moshi under the unfollow_user_id
 * key.
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.Json

data class UnfollowUserRequest(
    @Json(name = "unfollow_user_id") val userId: String
)
