/*
 * Data model for one home section with an optional name and events.
 */
package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkHomeSection(
    val name: String?,
    val events: List<NetworkEvent>?
)
