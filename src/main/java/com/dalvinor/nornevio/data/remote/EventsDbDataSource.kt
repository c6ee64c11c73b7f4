/*
 * Fetches event lists from the remote API through NornevioNetwork and converts each returned item
 * into an EventEntity with asDomainModel. Both methods send the access token as an auth header
 * built by ViewUtils. An Error result is rewrapped with its errorType, and any other result is
 * treated as a success whose data must be non-null.
 */
package com.dalvinor.nornevio.data.remote

import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.asDomainModel
import com.dalvinor.nornevio.data.entities.EventEntity
import app.repository.EventsRemoteStore
import app.util.ViewUtils

class EventsDbDataSource : EventsRemoteStore {

    override suspend fun getAvailableEvents(accessToken: String?): Resource<List<EventEntity>> {
        return when (val result = NornevioNetwork.nornevio.availableEventsForCheck(ViewUtils.authHeader(accessToken))) {
            is Resource.Error -> Resource.Error(result.errorType!!)
            else -> Resource.Success(
                result.data!!.map { it.asDomainModel() }
            )
        }
    }

    override suspend fun getEvents(accessToken: String?, page: Int): Resource<List<EventEntity>> {
        return when (val result = NornevioNetwork.nornevio.getEvents(ViewUtils.authHeader(accessToken), page)) {
            is Resource.Error -> Resource.Error(result.errorType!!)
            else -> Resource.Success(
                result.data!!.map { it.asDomainModel() }
            )
        }
    }

}
