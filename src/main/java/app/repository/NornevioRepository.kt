/*
 * Wraps NornevioService calls for calendar events, news, tickets, likes and notification follows,
 * building an auth header from the given user id or token before each call. Most methods
 * post-process a successful Resource by sorting, copying, picking one item or echoing the caller's
 * ticket, while failures become Resource.Error carrying the service's error type. The service is
 * public so some top-level flow functions in this package can call it directly.
 */
package app.repository

import com.dalvinor.nornevio.data.remote.LikeViewedRequest
import com.dalvinor.nornevio.data.entities.MessageResponse
import android.app.Application
import app.util.ViewUtils
import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.CalendarEventEntity
import com.dalvinor.nornevio.data.entities.NewsEntity
import com.dalvinor.nornevio.data.entities.OrderTicketEntity
import com.dalvinor.nornevio.data.remote.NornevioService
import com.dalvinor.nornevio.data.remote.EditTicketRequest
import com.dalvinor.nornevio.data.remote.NotificationFollowRequest
import com.dalvinor.nornevio.data.remote.SendTicketByClientRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Repositorio que accede a los datos remotos a través de [NornevioService].
 */
class NornevioRepository(
    application: Application?,
    val service: NornevioService,
) {
    /** The forms other callers use: the trailing number selects nothing here. */
    constructor(application: Application, service: NornevioService, mask: Int) : this(application, service)

    constructor(service: NornevioService, kind: Int) : this(null, service)

    suspend fun getCalendarEvents(userId: String, date: String, page: Int): Resource<List<CalendarEventEntity>> {
        val authKey = ViewUtils.authHeader(userId)
        val response = service.getCalendarEvent(authKey, date, page)
        if (response is Resource.Success) {
            // On success the list is re-sorted with ArtistNameComparator before it is returned. A
            // Success with null data throws here, and any other response is returned unchanged.
            val data = response.data!!.sortedWith(ArtistNameComparator(4))
            return Resource.Success(data)
        }
        return response
    }

    suspend fun getNews(userId: String): Resource<List<NewsEntity>> {
        val authKey = ViewUtils.authHeader(userId)
        val response = service.getNews(authKey, "Novedad")
        if (response is Resource.Success) {
            // The result is always a fresh mutable list, and null data on success gives an empty
            // list rather than an error.
            val finalList: MutableList<NewsEntity> = ArrayList()
            if (response.data != null) {
                finalList.addAll(response.data)
            }
            return Resource.Success(finalList)
        }
        // Any non-success must carry an errorType, since the !! throws otherwise.
        return Resource.Error(response.errorType!!)
    }

    /** Likes or unlikes a news item for the user: the server toggles the like it holds. */
    suspend fun submitLike(newsId: String, accessToken: String?, likeIt: Boolean): Resource<MessageResponse> =
        service.likeNews(ViewUtils.authHeader(accessToken), LikeViewedRequest(newsId))

    suspend fun getNewsById(userId: String, newsId: String): Resource<NewsEntity> {
        val authKey = ViewUtils.authHeader(userId)
        val response = service.getNewsById(authKey, newsId)
        // Only the first item of the returned list is used, and an empty list or a failure both
        // lead to the error branch.
        val news = if (response is Resource.Success) response.data!!.firstOrNull() else null
        if (news == null) {
            // Example: a Success with an empty list and no errorType yields ContentError.
            return Resource.Error(response.errorType ?: ErrorType.ContentError)
        }
        return Resource.Success(news)
    }

    suspend fun editTicket(
        userId: String,
        ticket: OrderTicketEntity,
        status: String,
        shouldSendEmail: Boolean?,
    ): Resource<OrderTicketEntity> {
        val request = EditTicketRequest(
            orderTicketId = ticket.id,
            status = status,
            sendEmail = shouldSendEmail,
        )
        val authKey = ViewUtils.authHeader(userId)
        val response = service.editTicket(authKey, request)
        if (response is Resource.Success) {
            // The server reply's data is not used: the caller's ticket is copied with the new
            // status, so its other fields stay as the caller had them.
            val updated = ticket.copy(status = status)
            return Resource.Success(updated)
        }
        // On failure the unchanged ticket travels with the error, so the caller still has it.
        return Resource.Error(response.errorType!!, ticket)
    }

    suspend fun sendTicketByClient(
        userId: String,
        ticket: OrderTicketEntity,
        docType: String,
        documentNumber: String,
    ): Resource<OrderTicketEntity> {
        val sendRequest = SendTicketByClientRequest(
            orderTicketId = ticket.id,
            identityDocumentType = docType,
            identityDocument = documentNumber,
        )
        val authKey = ViewUtils.authHeader(userId)
        val response = service.sendTicketByClient(authKey, sendRequest)
        if (response is Resource.Success) {
            // Success echoes the caller's ticket untouched, and nothing from the response is
            // merged in.
            return Resource.Success(ticket)
        }
        return Resource.Error(response.errorType!!, ticket)
    }

    fun followNotification(
        userId: String?,
        notificationId: String,
        shouldFollow: Boolean,
    ): Flow<Resource<*>> = flow {
        if (userId == null) {
            emit(Resource.Error<Nothing>(ErrorType.UserNotFound))
            return@flow
        }

        val authKey = ViewUtils.authHeader(userId)
        // shouldFollow true sends action accept, and false sends delete.
        val action = if (shouldFollow) "accept" else "delete"
        val request = NotificationFollowRequest(notificationId = notificationId, action = action)
        val result = service.notificationFollow(authKey, request)
        emit(result)
    }
}
