/*
 * Pairs a section name with optional events and news lists.
 */
package com.dalvinor.nornevio.data.entities

data class HomeSectionEntity(
    val name: String?,
    val events: List<EventEntity>? = null,
    val news: List<NewsEntity>? = null
) {
    /**
     * This is true even when the news list is empty.
     */
    val hasNews get() = news != null
}
