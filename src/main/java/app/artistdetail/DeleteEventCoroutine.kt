/*
 * Sends a delete request for one artist event through the user repository's service, with a bearer
 * header built from the current user's access token, and returns the raw call result.
 */
package app.artistdetail

import app.util.ViewUtils

import com.dalvinor.nornevio.data.entities.ArtistEventEntity

internal suspend fun deleteEventCoroutine(viewModel: ProfileViewModel, event: ArtistEventEntity): Any? {
    val userRepository = viewModel.userRepository
    val token          = viewModel.getCurrentUser().accessToken
    val bearer         = app.util.ViewUtils.authHeader(token)
    val eventId        = event.id
    return userRepository.service.deleteArtistEvent(bearer, eventId)
}
