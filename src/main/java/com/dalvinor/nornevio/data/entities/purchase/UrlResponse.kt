/*
 * Wraps a single url string in a one-field data class.
 */
package com.dalvinor.nornevio.data.entities.purchase

data class UrlResponse(
    val url:String
)
