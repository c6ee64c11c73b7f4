/*
 * Search results grouped as events, users and news. Each list is nullable, so a key missing from
 * the JSON leaves that field null rather than empty.
 */
package com.dalvinor.nornevio.data.remote

import com.dalvinor.nornevio.data.entities.NewsEntity
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResponse(
	@Json(name = "events")
	val events: List<NetworkEvent>?,
	@Json(name = "users")
	val users: List<ShortUserEntity>?,
	@Json(name = "news")
	val news: List<NewsEntity>?
)
