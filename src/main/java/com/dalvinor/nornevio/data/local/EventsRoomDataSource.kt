/*
 * Backs the local event store with Room, converting domain EventEntity objects to DatabaseEvent
 * rows on save and back on read, with each call handed to EventDao.
 */
package com.dalvinor.nornevio.data.local

import app.repository.EventsLocalStore
import com.dalvinor.nornevio.data.asDatabaseEvent
import com.dalvinor.nornevio.data.asDomainModel
import com.dalvinor.nornevio.data.entities.EventEntity

class EventsRoomDataSource(db: EventsDatabase) : EventsLocalStore {

    private val eventDao = db.eventDao

    override suspend fun saveEvents(events: List<EventEntity>) {
        // Rows with existing ids are replaced, but ids missing from the new list remain until
        // clear is called.
        eventDao.insertAll(events.map {
            it.asDatabaseEvent()
        })
    }

    override suspend fun clear() {
        eventDao.clearAll()
    }

    override suspend fun updateAttend(eventId: String, newAttend: Boolean) {
        eventDao.updateAttend(eventId, newAttend)
    }

    suspend fun getEvents(): List<EventEntity> {
        // The query has no ORDER BY, so the list comes back in whatever order SQLite returns.
        var list = eventDao.getEvents()
        var eventList = list.map { it.asDomainModel() }
        return eventList
    }

    suspend fun size(): Int {
        return eventDao.count()
    }

    suspend fun saveEvent(event: EventEntity) {
        return eventDao.insert(event.asDatabaseEvent())
    }
}
