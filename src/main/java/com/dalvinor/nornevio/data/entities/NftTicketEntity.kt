/*
 * Immutable holder for a ticket's numeric id, title, picture and date, with equality and copy
 * generated from those four fields.
 */
package com.dalvinor.nornevio.data.entities

data class NftTicketEntity(
    val id: Int,
    val title: String?,
    val picture: String?,
    val date: String?
)
