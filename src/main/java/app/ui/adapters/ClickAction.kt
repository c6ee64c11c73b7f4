package app.ui.adapters

/**
 * The click listener built as ClickAction(kind, target, payload) is the one [ClickRouter] is:
 * same kinds (14: an artist and its screen, 20: a comment id and its adapter) with the same pairs.
 */
typealias ClickAction = ClickRouter
