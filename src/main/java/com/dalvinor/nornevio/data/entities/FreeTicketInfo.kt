/*
 * Holds one ticket mapped from JSON, with nullable entered and not-entered counts.
 */
package com.dalvinor.nornevio.data.entities

import com.squareup.moshi.Json as j_2

data class FreeTicketInfo(
    @j_2(name = "id") val id: String,
    @j_2(name = "name") val name: String?,
    @j_2(name = "entered") val entered: Int?,
    @j_2(name = "not_entered") val notEntered: Int?
)
