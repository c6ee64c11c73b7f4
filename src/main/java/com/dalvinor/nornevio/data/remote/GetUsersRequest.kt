/*
 * Request body carrying a list of user ids, sent as user_ids.
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.Json

data class GetUsersRequest(@Json(name = "user_ids") val userIds: List<String>)
