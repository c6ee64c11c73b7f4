/*
 * Holds a server error: status code, message and an optional reason.
 */
package com.dalvinor.nornevio.data.remote

data class ErrorFromServer(
    val statusCode: Int,
    val message: String,
    val reason: String?
)
