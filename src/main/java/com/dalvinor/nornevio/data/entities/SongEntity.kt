/*
 * Holds a song's id plus an optional picture, name, description and URL.
 */
package com.dalvinor.nornevio.data.entities

data class SongEntity (
    val id: String,
    val picture: String?,
    val name: String?,
    val description: String?,
    val url: String?
)
