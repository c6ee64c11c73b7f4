/*
 * Request body carrying a list of artist strings in a single artists field.
 */
package com.dalvinor.nornevio.data.remote

data class FavoriteArtistsRequest(val artists: List<String>)
