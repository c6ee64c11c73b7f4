/*
 * Seller name with follow and active flags, both defaulting to false.
 */
package com.dalvinor.nornevio.data.entities

data class SellerEntity(
    val name: String?,

    var following: Boolean = false,

    val active: Boolean = false
)
