/*
 * Holds a reply's message, code and description, each of which may be null.
 */
package com.dalvinor.nornevio.data.entities

data class MessageResponse(
        val message: String?,
        val code: Int?,
        val description: String?
)
