/*
 * Holds a user's name, image and isBomber flag, all of them required.
 */
package com.dalvinor.nornevio.data.entities.purchases

data class SelectedUser(
    val name: String,
    val image: String,
    val isBomber: Boolean
)
