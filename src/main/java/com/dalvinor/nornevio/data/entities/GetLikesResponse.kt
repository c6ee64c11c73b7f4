/*
 * Holds a non-null likedBy list of ShortUserEntityLikes entries.
 */
package com.dalvinor.nornevio.data.entities

data class GetLikesResponse(val likedBy: List<ShortUserEntityLikes>)
