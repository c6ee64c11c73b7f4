package actions

/** What the send summary asks of TicketsViewModel: SEND sends the chosen tickets to the chosen users. */
enum class ResumeAction {
    SEND
}
