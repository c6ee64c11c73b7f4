package viewbinding

/**
 * Name under which the news adapter uses CollapsingTabsBinding: its variant 3 constructor takes
 * exactly the news item's views (barrier, like, share, containers, picture, texts, friends view
 * and YouTube player).
 */
typealias NewsItemBinding = CollapsingTabsBinding
