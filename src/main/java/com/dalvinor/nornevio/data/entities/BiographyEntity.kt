package com.dalvinor.nornevio.data.entities

/** BIOGRAFÍA */
data class BiographyEntity(
    val id: String?,
    val title: String?,
    val description: String?,
    val picture: String?
)
