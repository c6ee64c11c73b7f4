/*
 * Holds a response made of eleven string fields, any of which may be null.
 */
package com.dalvinor.nornevio.data.entities

data class MintResponse(
        val type: String?,
        val nonce: String?,
        val gasPrice: String?,
        val gas: String?,
        val value: String?,
        val input: String?,
        val v: String?,
        val r: String?,
        val s: String?,
        val to: String?,
        val hash: String?
)
