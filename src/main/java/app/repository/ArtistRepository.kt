/*
 * Wraps the remote service for artist calls: each method builds a bearer header from an access
 * token and reshapes the service's Resource for the caller. Service failures pass on with their
 * own error type, while local checks yield Unknown or UserNotFound.
 */
package app.repository

import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.Role
import com.dalvinor.nornevio.data.asArtistEventModel
import com.dalvinor.nornevio.data.asDomainModel
import com.dalvinor.nornevio.data.entities.ArtistEntity
import com.dalvinor.nornevio.data.entities.UserEntity
import com.dalvinor.nornevio.data.remote.NornevioService
import com.dalvinor.nornevio.data.remote.RegisterEditArtistRequest
import app.util.ViewUtils

class ArtistRepository(
    val service: NornevioService
) {
    /**
     * Only users with the Artist role may edit; anyone else gets an Unknown error and no request
     * is sent. On success the result is a copy of the user with the new facebook value, so the
     * caller has no need to fetch it again.
     */
    suspend fun editArtist(user: UserEntity, facebook: String): Resource<UserEntity> {
        if (user.role != Role.Artist) return Resource.Error(ErrorType.Unknown)
        val bearer = ViewUtils.authHeader(user.accessToken)
        val request = RegisterEditArtistRequest(artistId = user.id, facebook = facebook)
        return when (val result = service.editArtist(bearer, request)) {
            is Resource.Success -> Resource.Success(user.copy(facebook = facebook))
            else -> Resource.Error(result.errorType!!)
        }
    }

    suspend fun getArtist(accessToken: String, artistId: String): Resource<ArtistEntity> {
        val bearer = ViewUtils.authHeader(accessToken)
        val user = service.getArtist(bearer, artistId)

        // The service answers with a list, and the result is the entry whose id equals artistId;
        // an empty list or no match gives UserNotFound.
        return when (user) {
            is Resource.Success -> user.data!!.firstOrNull { it.id == artistId }?.let { Resource.Success(it) }
                ?: Resource.Error(ErrorType.UserNotFound)
            else -> Resource.Error(user.errorType!!)
        }
    }

    suspend fun getRecentEvents(accessToken: String, eventId: String, limit: Int?): Resource<ArrayList<Any>> {
        val bearer = ViewUtils.authHeader(accessToken)
        return when (val result = service.getRecentEvents(bearer, eventId, limit, true)) {
            is Resource.Success -> {
                val events = result.data!!.events.map { it.asDomainModel() }
                val artistEvents = result.data.artistEvents.map { it.asArtistEventModel() }
                val combined = arrayListOf<Any>()
                combined.addAll(events)
                combined.addAll(artistEvents)
                // Plain events and artist events share one list of Any, so the comparator sees
                // both kinds. Sorting is skipped for zero or one element.
                if (combined.size > 1) {
                    combined.sortWith(ArtistNameComparator(3))
                }
                Resource.Success(combined)
            }
            else -> Resource.Error(result.errorType!!)
        }
    }
}
