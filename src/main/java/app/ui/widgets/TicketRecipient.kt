package app.ui.widgets

/** Who the tickets of a send sheet go to: sellers, bombers, or an e-mail address. */
enum class TicketRecipient {
    SELLER,
    BOMBER,
    EMAIL
}
