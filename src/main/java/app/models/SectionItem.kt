package app.models

/**
 * A section header row: its title and whether its show-more button leads to the news tab (true) or
 * the events tab (false).
 */
data class SectionItem(@JvmField val title: String?, @JvmField val flag: Boolean?)
