/*
 * Gets team members for the selected id, so selectedId must already hold a value.
 */
package app.observers

suspend fun SelectUserViewModel.RequestSummaryCall(ticketId: String) =
    teamRepository.getTeamMembers(selectedId.value!!, ticketId)
