/*
 * Asks the service whether the user has unread notifications and emits exactly one Resource:
 * UserNotFound when userId is null, with no request made, and otherwise the service result as
 * returned.
 */
package app.repository

import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.Resource
import app.util.ViewUtils
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun unreadNotificationsFlow(
    collector: FlowCollector<Resource<*>>,
    userId: String?,
    repository: NornevioRepository,
) {
    if (userId == null) {
        collector.emit(
            Resource.Error<Nothing>(ErrorType.UserNotFound)
        )
        return
    }
    val authKey = ViewUtils.authHeader(userId)
    val result = repository.service.haveUnreadNotifications(authKey)
    collector.emit(result)
}
