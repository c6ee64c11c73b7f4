/*
 * Wraps the remote service for events and keeps the local Room copy in step with it. Attending
 * changes a stored event only after the server accepts it, and a refresh replaces the stored list
 * with the fetched page.
 */
package app.repository

import app.util.authHeader
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.local.EventsRoomDataSource
import com.dalvinor.nornevio.data.remote.AttendEventRequest
import com.dalvinor.nornevio.data.remote.NornevioService
import com.dalvinor.nornevio.data.remote.EventsDbDataSource

class EventsRepository(
    private val service: NornevioService,
    private val roomDataSource: EventsRoomDataSource,
    private val dbDataSource: EventsDbDataSource,
) {
    /** The service itself, for the calls this repository does not wrap. */
    val api: NornevioService get() = service

    /**
     * A null limit falls back to 5, and userName is sent as the userId parameter.
     */
    suspend fun fetchReviews(token: String,eventId:String?=null,userName:String?=null,limit:Int?=null): Resource<*> {
        return service.getReviews(eventId=eventId, userId = userName, limit= limit ?: 5, accessToken = token.authHeader())
    }
    /** One page of the event's reviews (the event detail loads them page by page). */
    suspend fun fetchReviews(token: String, eventId: String?, page: Int): Resource<*> =
        service.getReviews(eventId = eventId, page = page, accessToken = token.authHeader())
    /**
     * The local attend flag is changed only on Success, so a failed request leaves the stored
     * event as it was.
     */
    suspend fun attendEvent(token: String,eventId:String,attend:Boolean): Resource<*> {
        val r = service.attendEvent(token.authHeader(), AttendEventRequest(eventId, attend))
        if(r is Resource.Success){
            roomDataSource.updateAttend(eventId = eventId, newAttend = attend)
        }
        return r
    }
    suspend fun refreshEvents(token:String,_page:Int):Resource<*>{
        // The local events are cleared before the fetch, so a failed fetch leaves the local store
        // empty.
        roomDataSource.clear()
        val r = dbDataSource.getEvents(token, _page)
        if(r is Resource.Success){
           r.data!!.apply {
                roomDataSource.saveEvents(this)
            }
        }
        return r

    }
}
