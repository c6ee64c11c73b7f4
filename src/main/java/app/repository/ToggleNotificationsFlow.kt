/*
 * Emits one result per collect for the notifications toggle. With no user id it emits UserNotFound
 * and stops; otherwise it emits the service's answer.
 */
package app.repository

import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.util.authHeader

class ToggleNotificationsFlow(
    private val userId: String?,
    private val repository: NornevioRepository,
): Flow<Resource<*>> {
    override suspend fun collect(collector: FlowCollector<Resource<*>>) {
        if (userId == null) {
            collector.emit(Resource.Error<Nothing>(ErrorType.UserNotFound))
            return
        }
        // Here the user id itself is what becomes the auth header.
        repository.service.changeToggleHasNotifications(
            userId.authHeader(),
        ).let {
            collector.emit(it)
        }
    }
}
