package app.ui.widgets

/** What a user list or a send sheet is about: a kind of user, a way of sending, or a content type. */
enum class Role2 {
    SELLER,
    BOMBER,
    EMAIL,
    EVENT,
    NEWS,
    RUMOR
}
