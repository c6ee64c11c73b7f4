/*
 * Carries an optional message and an optional integer status.
 */
package com.dalvinor.nornevio.data.entities.purchases

data class SendTicketsResponse(
    val message: String?,
    val status: Int?
)
