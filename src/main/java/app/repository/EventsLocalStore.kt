package app.repository

import com.dalvinor.nornevio.data.entities.EventEntity

/**
 * The device's copy of the event list (EventsRoomDataSource keeps it in Room).
 */
interface EventsLocalStore {
    suspend fun saveEvents(events: List<EventEntity>)

    suspend fun clear()

    suspend fun updateAttend(eventId: String, newAttend: Boolean)
}
