package app.ui.widgets

/** Who the tickets of a send sheet go to: sellers, bombers, or an e-mail address. */
enum class Role2 {
    SELLER,
    BOMBER,
    EMAIL
}
