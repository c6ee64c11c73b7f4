package items

/** What the select-users screen asks of TicketsViewModel: LOAD fetches the users tickets can be sent to. */
enum class SelectUsersAction {
    LOAD
}
