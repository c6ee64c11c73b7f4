package com.dalvinor.nornevio.data.remote

import com.squareup.moshi.Json

/**
 * ticket is the order ticket id; bamboPin is the wallet the collectable goes to.
 */
data class MintRequest(
    val ticket: String,
    @Json(name = "bambo_pin") val bamboPin: String
)
