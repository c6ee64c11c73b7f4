package app.ui.widgets

/** How many users a user list lets the user pick, and whether it offers "all". */
enum class SelectionType {
    SINGLE,
    MULTIPLE,
    MULTIPLE_WITHOUT_ALL
}
