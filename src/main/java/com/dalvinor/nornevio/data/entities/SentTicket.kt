/*
 * Pairs a sent id and receiver with tickets grouped by string key.
 */
package com.dalvinor.nornevio.data.entities

data class SentTicket(
    val sentId: String,
    val receiver: ShortUserEntity?,
    val tickets: Map<String, List<ShortOrderTicketEntity>>,

    )
