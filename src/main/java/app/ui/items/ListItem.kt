package app.ui.items

/** A row of the order summary list: a header, a ticket or a bomber. */
abstract class ListItem
