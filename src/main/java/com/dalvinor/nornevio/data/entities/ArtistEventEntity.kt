package com.dalvinor.nornevio.data.entities

import com.squareup.moshi.Json

/** ENTIDAD DE EVENTO DE ARTISTA */
data class ArtistEventEntity(
    val id: String,
    @Json(name = "artist_id")
    val artistId: String?,
    val name: String?,
    val date: String?,
    val picture: String?
)
