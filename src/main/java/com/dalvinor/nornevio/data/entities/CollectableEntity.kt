/*
 * Models a collectable item for Moshi, whose @Json names map JSON keys such as image_url and hash
 * onto differently named properties.
 */
package com.dalvinor.nornevio.data.entities

import com.squareup.moshi.Json as j_2

/**
 * Only orderTicket is var, so it can be reassigned after parsing.
 */
data class CollectableEntity(
    val id: String,
    @j_2(name = "image_url")
    val imageUrl: String?,
    @j_2(name = "animation_url")
    val animationUrl: String?,
    val title: String?,
    val description: String?,
    val minted: Boolean?,
    val createdAt: String?,
    @j_2(name = "hash")
    val hashMint: String?,
    @j_2(name = "order_ticket")
    var orderTicket: OrderTicketEntity?,
)
