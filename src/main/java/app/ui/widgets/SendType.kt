package app.ui.widgets

/** What the user picker is opened for: sharing an event, a news item or a rumor, or sending tickets to sellers or buyers. */
enum class SendType {
    EVENT,
    NEWS,
    RUMOR,
    SELLERS,
    BUYERS
}
