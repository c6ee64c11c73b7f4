package app.ui.tickets

/** Posted while the sending status of the signed-in user is being fetched. */
object UserStatusLoading
