/*
 * Maps the JSON keys id, title and description to nullable strings.
 */
package com.dalvinor.nornevio.data.entities

import com.squareup.moshi.Json

data class LegalEntity(@Json(name = "id") val id: String? = null, @Json(name = "title") val title: String? = null, @Json(name = "description") val description: String? = null)
