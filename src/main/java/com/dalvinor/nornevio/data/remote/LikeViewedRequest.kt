/*
 * Request body naming one news item by id, sent as news_id.
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.Json

data class LikeViewedRequest(@Json(name = "news_id") val newsId: String)
