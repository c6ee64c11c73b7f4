package app.repository

import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.EventEntity

/**
 * The server's event lists, already mapped to EventEntity (EventsDbDataSource).
 */
interface EventsRemoteStore {
    suspend fun getAvailableEvents(accessToken: String?): Resource<List<EventEntity>>

    suspend fun getEvents(accessToken: String?, page: Int): Resource<List<EventEntity>>
}
