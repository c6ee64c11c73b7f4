package com.dalvinor.nornevio.data.entities

/**
 * One artist's rating inside an event review.
 */
data class ReviewArtistEntity(
    val artist: ShortUserEntity?,
    val rating: Int?
)
