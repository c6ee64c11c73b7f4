/*
 * Fetches a user's check-in history and emits exactly one Resource to the collector: a null user
 * yields UserNotFound without calling the service, and otherwise the service result passes through
 * unchanged.
 */
package app.repository

import app.util.ViewUtils
import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun checkinHistoryFlow(
    collector: FlowCollector<Resource<*>>,
    userId: String?,
    holder: ServiceHolder,
) {
    if (userId == null) {
        collector.emit(Resource.Error<Nothing>(ErrorType.UserNotFound))
        return
    }
    val authKey = ViewUtils.authHeader(userId)
    val result = holder.service.checkinHistory(authKey)
    collector.emit(result)
}
