package app.purchases

/** A row of the purchased tickets list: a buyer's header or one of the tickets. */
abstract class ListItem
