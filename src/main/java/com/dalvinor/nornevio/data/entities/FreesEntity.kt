/*
 * Groups sent, entered and not-entered counts with a nullable order list, each mapped from a JSON
 * key.
 */
package com.dalvinor.nornevio.data.entities

import com.squareup.moshi.Json as j_2

data class FreesEntity(
    @j_2(name = "sent") val sent: Int?,
    @j_2(name = "entered") val entered: Int?,
    @j_2(name = "not_entered") val notEntered: Int?,
    @j_2(name = "orders") val orders: List<FreeOrderInfo>?
)
