/*
 * Groups, under one event id, ticket lists keyed by string, sent tickets and a nullable team role.
 */
package com.dalvinor.nornevio.data.entities

import com.dalvinor.nornevio.data.Role

data class AdminDetail(
    val eventId : String,
    val tickets : Map<String, List<ShortOrderTicketEntity>>,
    val sentTickets : List<SentTicket>,
    val teamRole: Role?,
)
