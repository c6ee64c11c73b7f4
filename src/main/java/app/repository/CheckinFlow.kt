/*
 * Sends one check-in for a user and emits exactly one Resource to the collector: a UserNotFound
 * error, or whatever the service returned.
 */
package app.repository

import app.util.ViewUtils
import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.remote.CheckinRequest
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun checkinFlow(
    collector: FlowCollector<Resource<*>>,
    userId: String?,
    holder: ServiceHolder,
    checkinId: String,
    code: String,
) {
    // A null user stops here before any network call, so no auth header is built and no request is
    // sent.
    if (userId == null) {
        collector.emit(Resource.Error<Nothing>(ErrorType.UserNotFound))
        return
    }
    val authKey = ViewUtils.authHeader(userId)
    val request = CheckinRequest(qrCode = code, eventId = checkinId)
    val result = holder.service.checkin(authKey, request)
    collector.emit(result)
}
