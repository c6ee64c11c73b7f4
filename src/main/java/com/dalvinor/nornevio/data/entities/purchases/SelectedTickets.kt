/*
 * Holds a reassignable list of ticket IDs with an integer id and a description.
 */
package com.dalvinor.nornevio.data.entities.purchases

data class SelectedTickets (
    var ticketsId: List<String>,
    val id: Int,
    val ticketDescription: String
)
