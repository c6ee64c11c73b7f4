/*
 * Gets non-artist followings for the selected id and throws if selectedId is null.
 */
package app.observers

suspend fun SelectUserViewModel.RequestDetailsCall(ticketId: String) =
    userRepository.getNonArtistFollowings(selectedId.value!!, ticketId)
