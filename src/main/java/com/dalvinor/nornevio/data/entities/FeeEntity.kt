/*
 * Pairs a nullable id with a nullable fee for Moshi decoding.
 */
package com.dalvinor.nornevio.data.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeeEntity(
    val id: String?,
    val fee: Float?
)
