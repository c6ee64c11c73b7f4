package app.repository

import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.remote.NotificationReadRequest
import app.util.ViewUtils
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun markAllNotificationsReadFlow(
    collector: FlowCollector<Resource<*>>,
    userId: String?,
    repository: NornevioRepository,
    readFilter: String,
) {
    if (userId == null) {
        collector.emit(
            Resource.Error<Nothing>(ErrorType.UserNotFound)
        )
        return
    }
    val authKey = ViewUtils.authHeader(userId)
    // The type field is set instead of notificationId, so readFilter decides which notifications
    // are marked; it is passed through as given.
    val request = NotificationReadRequest(type = readFilter)
    val result = repository.service.notificationReadAll(authKey, request)
    collector.emit(result)
}
