/*
 * Request body naming the user to block, sent as user_id.
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.Json

data class BlockRequest(@Json(name = "user_id") val userId: String)
