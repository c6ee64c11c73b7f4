/*
 * Marks a single notification as read and emits exactly one Resource to the collector:
 * UserNotFound for a null user, or the service reply unchanged.
 */
package app.repository

import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.remote.NotificationReadRequest
import app.util.ViewUtils
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun markNotificationReadFlow(
    collector: FlowCollector<Resource<*>>,
    userId: String?,
    repository: NornevioRepository,
    notificationId: String,
) {
    if (userId == null) {
        collector.emit(
            Resource.Error<Nothing>(ErrorType.UserNotFound)
        )
        return
    }
    val authKey = ViewUtils.authHeader(userId)
    // Only notificationId is set in this request, unlike the mark-all path, which fills type
    // instead.
    val request = NotificationReadRequest(notificationId = notificationId)
    val result = repository.service.notificationRead(authKey, request)
    collector.emit(result)
}
